/*
 * Has no fields, so Gson reads nothing from the reply data.
 */
package app.api.cart.model;

public class EmptyPayload {
}
