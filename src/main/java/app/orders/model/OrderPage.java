/*
 * One page of orders from listOrders, with its pagination and a parameterString, all mapped by
 * Gson. The orders list is null when the JSON lacks it.
 */
package app.orders.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPage {
	@SerializedName("pagination") public Pagination pagination;
	@SerializedName("parameter_string") public String parameterString;
	@SerializedName("orders") public List<Order> orders;

	public List<Order> getOrders() {
		return orders;
	}

	public Pagination getPagination() {
		return pagination;
	}

	public String getParameterString() {
		return parameterString;
	}

	public void setOrders(List<Order> v) {
		orders = v;
	}

	public void setPagination(Pagination p) {
		pagination = p;
	}

	public void setParameterString(String p) {
		parameterString = p;
	}

	/**
	 * page and limit are ints that read as 0 when absent; nothing here computes offsets or tells
	 * whether more pages exist.
	 */
	public static class Pagination {
		@SerializedName("page") public int page;
		@SerializedName("limit") public int limit;

		public int getLimit() {
			return limit;
		}

		public int getPage() {
			return page;
		}

		public void setLimit(int l) {
			limit = l;
		}

		public void setPage(int p) {
			page = p;
		}
	}
}
