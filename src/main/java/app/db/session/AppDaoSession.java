/*
 * Sets up one greenDAO session over a single database that owns one data-access object (DAO) for
 * each stored entity type the app uses. The constructor works in three steps. It copies each DAO's
 * configuration out of a shared map and gives each copy an identity scope of the requested kind.
 * It builds each DAO over its own copy and this session. It registers each DAO under one entity
 * class, so the inherited session-level operations can route an object to its DAO. The copied
 * configurations hold the identity scopes, and clearIdentityScopes empties them. Getters and
 * public fields return the same DAO instances for the life of the session.
 */
package app.db.session;

import com.branebex.framework.db.dao.AdditionalFieldsBeanDao;
import com.branebex.framework.db.dao.AddressBeanDao;
import com.branebex.framework.db.dao.AllInOneConfigBeanDao;
import com.branebex.framework.db.dao.AnnouncementBeanDao;
import com.branebex.framework.db.dao.AppBeanDao;
import com.branebex.framework.db.dao.BagBeanDao;
import com.branebex.framework.db.dao.BagV2BeanDao;
import com.branebex.framework.db.dao.BillingAddressBeanDao;
import com.branebex.framework.db.dao.CategoryCacheV2BeanDao;
import com.branebex.framework.db.dao.CategoryImageBeanDao;
import com.branebex.framework.db.dao.CategoryJoinProductBeanDao;
import com.branebex.framework.db.dao.CategoryV2BeanDao;
import com.branebex.framework.db.dao.CookieBeanDao;
import com.branebex.framework.db.dao.CustomerBeanDao;
import com.branebex.framework.db.dao.DiscountBeanDao;
import com.branebex.framework.db.dao.ItemsBeanDao;
import com.branebex.framework.db.dao.MetricsBeanDao;
import com.branebex.framework.db.dao.NotificationBeanDao;
import com.branebex.framework.db.dao.OrderAnalysisFailBeanDao;
import com.branebex.framework.db.dao.OrderBeanDao;
import com.branebex.framework.db.dao.OrderProductBeanDao;
import com.branebex.framework.db.dao.OrderReportBeanDao;
import com.branebex.framework.db.dao.OrderTotalBeanDao;
import com.branebex.framework.db.dao.OrderUrlBeanDao;
import com.branebex.framework.db.dao.OrdersBeanDao;
import com.branebex.framework.db.dao.OrganizationBeanDao;
import com.branebex.framework.db.dao.PaginationBeanDao;
import com.branebex.framework.db.dao.PhoneBeanDao;
import com.branebex.framework.db.dao.ProductBeanDao;
import com.branebex.framework.db.dao.ProductFavouriteBeanDao;
import com.branebex.framework.db.dao.ProductImageBeanDao;
import com.branebex.framework.db.dao.RecommendProductRelationBeanDao;
import com.branebex.framework.db.dao.SearchKeywordBeanDao;
import com.branebex.framework.db.dao.ShippingAddressBeanDao;
import com.branebex.framework.db.dao.ShippingMethodBeanDao;
import com.branebex.framework.db.dao.SocialAccountBeanDao;
import com.branebex.framework.db.dao.StoreBeanDao;
import com.branebex.framework.db.dao.StoreCategoryBeanDao;
import com.branebex.framework.db.dao.StoreConfigBeanDao;
import com.branebex.framework.db.dao.StoreFollowBeanDao;
import com.branebex.framework.db.dao.StoreItemBeanDao;
import com.branebex.framework.db.dao.SuspectedOrderBeanDao;
import com.branebex.framework.db.dao.SuspectedOrderUrlBeanDao;
import com.branebex.framework.db.dao.TrackingsBeanDao;
import com.branebex.framework.db.dao.UnitPriceBeanDao;
import com.branebex.framework.db.dao.UnitWeightBeanDao;
import com.branebex.framework.db.dao.VariantBeanDao;
import com.branebex.framework.db.dao.VariantCompareAtPriceBeanDao;
import com.branebex.framework.db.dao.VariantImageBeanDao;
import com.branebex.framework.db.dao.VariantOptionBeanDao;
import com.branebex.framework.db.dao.VariantPriceBeanDao;
import com.branebex.framework.db.dao.VariantWeightBeanDao;

import app.db.bean.StoreRef;
import app.db.bean.StoreBean;
import app.db.bean.StoreState;
import app.store.detail.StoreDetail;
import app.core.data.db.bean.announcement.AnnouncementBean;
import app.core.data.db.bean.bag.BagBean;
import app.core.data.db.bean.bag.BagV2Bean;
import app.core.data.db.bean.bag.CookieBean;
import app.core.data.db.bean.category.CategoryCacheV2Bean;
import app.core.data.db.bean.category.CategoryImageBean;
import app.core.data.db.bean.category.CategoryJoinProductBean;
import app.core.data.db.bean.category.CategoryV2Bean;
import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.db.bean.record.Record;
import app.core.data.db.bean.order.AdditionalFieldsBean;
import app.core.data.db.bean.order.AppBean;
import app.db.bean.order.BillingAddress;
import app.db.bean.order.Customer;
import app.db.bean.order.Price;
import app.db.bean.order.Item;
import app.core.data.db.bean.order.MetricsBean;
import app.core.data.db.bean.order.OrderAnalysisFailBean;
import app.db.bean.order.Order;
import app.db.bean.order.OrderLine;
import app.db.bean.order.Shipment;
import app.core.data.db.bean.order.OrderTotalBean;
import app.db.bean.order.OrderUrlBean;
import app.db.bean.order.AccountEntity;
import app.db.bean.order.OrganizationBean;
import app.db.bean.order.PaginationBean;
import app.db.bean.order.PhoneBean;
import app.db.bean.order.ShippingAddressBean;
import app.db.bean.order.ShippingMethodBean;
import app.db.bean.order.SuspectedOrderBean;
import app.db.bean.order.SuspectedOrderUrlBean;
import app.db.bean.order.TrackingsBean;
import app.db.bean.order.Category;
import app.db.bean.order.UnitWeightBean;
import app.catalog.product.ProductBean;
import app.catalog.product.ProductOption;
import app.catalog.product.ProductStat;
import app.catalog.product.VariantBean;
import app.catalog.product.ContactInfo;
import app.catalog.product.VariantImageBean;
import app.catalog.product.VariantImage;
import app.catalog.product.VariantPriceBean;
import app.catalog.product.ProductRating;
import app.model.sync.SyncRecord;
import app.model.detail.CacheRecord;
import app.model.detail.OrderRecord;
import app.model.detail.LineItem;
import app.model.detail.OrderSummary;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extending AbstractDaoSession supplies the database handle, transaction helpers and the
 * class-to-DAO map that registerDao fills. The 52 configurations and 52 DAOs are public final
 * fields, so each is assigned exactly once in the constructor and none can be replaced afterwards.
 */
public class AppDaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own clone of the entry in the shared map, so the identity
     * scope built on it belongs to this session only. Other sessions created from the same map
     * keep separate caches, and clearing one session does not touch another.
     */
    public final DaoConfig additionalFieldsBeanDaoConfig;
    public final DaoConfig addressBeanDaoConfig;
    public final DaoConfig allInOneConfigBeanDaoConfig;
    public final DaoConfig announcementBeanDaoConfig;
    public final DaoConfig appBeanDaoConfig;
    public final DaoConfig bagBeanDaoConfig;
    public final DaoConfig bagV2BeanDaoConfig;
    public final DaoConfig billingAddressBeanDaoConfig;
    public final DaoConfig categoryCacheV2BeanDaoConfig;
    public final DaoConfig categoryImageBeanDaoConfig;
    public final DaoConfig categoryJoinProductBeanDaoConfig;
    public final DaoConfig categoryV2BeanDaoConfig;
    public final DaoConfig cookieBeanDaoConfig;
    public final DaoConfig customerBeanDaoConfig;
    public final DaoConfig discountBeanDaoConfig;
    public final DaoConfig itemsBeanDaoConfig;
    public final DaoConfig metricsBeanDaoConfig;
    public final DaoConfig notificationBeanDaoConfig;
    public final DaoConfig orderAnalysisFailBeanDaoConfig;
    public final DaoConfig orderBeanDaoConfig;
    public final DaoConfig orderProductBeanDaoConfig;
    public final DaoConfig orderReportBeanDaoConfig;
    public final DaoConfig orderTotalBeanDaoConfig;
    public final DaoConfig orderUrlBeanDaoConfig;
    public final DaoConfig ordersBeanDaoConfig;
    public final DaoConfig organizationBeanDaoConfig;
    public final DaoConfig paginationBeanDaoConfig;
    public final DaoConfig phoneBeanDaoConfig;
    public final DaoConfig productBeanDaoConfig;
    public final DaoConfig productFavouriteBeanDaoConfig;
    public final DaoConfig productImageBeanDaoConfig;
    public final DaoConfig recommendProductRelationBeanDaoConfig;
    public final DaoConfig searchKeywordBeanDaoConfig;
    public final DaoConfig shippingAddressBeanDaoConfig;
    public final DaoConfig shippingMethodBeanDaoConfig;
    public final DaoConfig socialAccountBeanDaoConfig;
    public final DaoConfig storeBeanDaoConfig;
    public final DaoConfig storeCategoryBeanDaoConfig;
    public final DaoConfig storeConfigBeanDaoConfig;
    public final DaoConfig storeFollowBeanDaoConfig;
    public final DaoConfig storeItemBeanDaoConfig;
    public final DaoConfig suspectedOrderBeanDaoConfig;
    public final DaoConfig suspectedOrderUrlBeanDaoConfig;
    public final DaoConfig trackingsBeanDaoConfig;
    public final DaoConfig unitPriceBeanDaoConfig;
    public final DaoConfig unitWeightBeanDaoConfig;
    public final DaoConfig variantBeanDaoConfig;
    public final DaoConfig variantCompareAtPriceBeanDaoConfig;
    public final DaoConfig variantImageBeanDaoConfig;
    public final DaoConfig variantOptionBeanDaoConfig;
    public final DaoConfig variantPriceBeanDaoConfig;
    public final DaoConfig variantWeightBeanDaoConfig;

    /**
     * Each DAO is built over the config with the same prefix and is registered for one entity
     * class. The notes below name that class wherever it does not share the DAO's prefix, since
     * that class decides which DAO a session-level insert, update, delete or load reaches.
     */
    public final AdditionalFieldsBeanDao additionalFieldsBeanDao;
    /**
     * Registered for StoreDetail, so passing a StoreDetail object to the session's insert or
     * update lands here.
     */
    public final AddressBeanDao addressBeanDao;
    /**
     * Registered for CacheRecord objects.
     */
    public final AllInOneConfigBeanDao allInOneConfigBeanDao;
    public final AnnouncementBeanDao announcementBeanDao;
    public final AppBeanDao appBeanDao;
    public final BagBeanDao bagBeanDao;
    public final BagV2BeanDao bagV2BeanDao;
    public final BillingAddressBeanDao billingAddressBeanDao;
    public final CategoryCacheV2BeanDao categoryCacheV2BeanDao;
    public final CategoryImageBeanDao categoryImageBeanDao;
    public final CategoryJoinProductBeanDao categoryJoinProductBeanDao;
    public final CategoryV2BeanDao categoryV2BeanDao;
    public final CookieBeanDao cookieBeanDao;
    public final CustomerBeanDao customerBeanDao;
    /**
     * Registered for Price, so session-level writes of a Price object go through this DAO.
     */
    public final DiscountBeanDao discountBeanDao;
    /**
     * Registered for Item, the singular class, not a class named after the plural prefix.
     */
    public final ItemsBeanDao itemsBeanDao;
    public final MetricsBeanDao metricsBeanDao;
    /**
     * Registered for StoreState, so session-level calls given a StoreState object reach this DAO.
     */
    public final NotificationBeanDao notificationBeanDao;
    public final OrderAnalysisFailBeanDao orderAnalysisFailBeanDao;
    /**
     * Registered for Order objects. ordersBeanDao, a few fields below, is a different DAO keyed by
     * a different class.
     */
    public final OrderBeanDao orderBeanDao;
    /**
     * Registered for OrderLine objects.
     */
    public final OrderProductBeanDao orderProductBeanDao;
    /**
     * Registered for Shipment objects.
     */
    public final OrderReportBeanDao orderReportBeanDao;
    public final OrderTotalBeanDao orderTotalBeanDao;
    public final OrderUrlBeanDao orderUrlBeanDao;
    /**
     * Registered for AccountEntity, not for Order. Pick between this DAO and orderBeanDao by the
     * entity class.
     */
    public final OrdersBeanDao ordersBeanDao;
    public final OrganizationBeanDao organizationBeanDao;
    public final PaginationBeanDao paginationBeanDao;
    public final PhoneBeanDao phoneBeanDao;
    public final ProductBeanDao productBeanDao;
    public final ProductFavouriteBeanDao productFavouriteBeanDao;
    /**
     * Registered for ProductOption objects.
     */
    public final ProductImageBeanDao productImageBeanDao;
    /**
     * Registered for ProductStat objects.
     */
    public final RecommendProductRelationBeanDao recommendProductRelationBeanDao;
    /**
     * Registered for SyncRecord objects.
     */
    public final SearchKeywordBeanDao searchKeywordBeanDao;
    public final ShippingAddressBeanDao shippingAddressBeanDao;
    public final ShippingMethodBeanDao shippingMethodBeanDao;
    /**
     * Registered for OrderRecord objects.
     */
    public final SocialAccountBeanDao socialAccountBeanDao;
    public final StoreBeanDao storeBeanDao;
    /**
     * Registered for LineItem objects.
     */
    public final StoreCategoryBeanDao storeCategoryBeanDao;
    /**
     * Registered for StoreRef objects.
     */
    public final StoreConfigBeanDao storeConfigBeanDao;
    /**
     * Registered for Record objects.
     */
    public final StoreFollowBeanDao storeFollowBeanDao;
    /**
     * Registered for OrderSummary objects.
     */
    public final StoreItemBeanDao storeItemBeanDao;
    public final SuspectedOrderBeanDao suspectedOrderBeanDao;
    public final SuspectedOrderUrlBeanDao suspectedOrderUrlBeanDao;
    public final TrackingsBeanDao trackingsBeanDao;
    /**
     * Registered for Category, so session-level writes of a Category object land in this DAO.
     */
    public final UnitPriceBeanDao unitPriceBeanDao;
    public final UnitWeightBeanDao unitWeightBeanDao;
    public final VariantBeanDao variantBeanDao;
    /**
     * Registered for ContactInfo objects.
     */
    public final VariantCompareAtPriceBeanDao variantCompareAtPriceBeanDao;
    /**
     * Registered for VariantImageBean. The similarly named VariantImage class routes to
     * variantOptionBeanDao instead.
     */
    public final VariantImageBeanDao variantImageBeanDao;
    /**
     * Registered for VariantImage, not VariantImageBean. Mixing the two sends objects to different
     * DAOs.
     */
    public final VariantOptionBeanDao variantOptionBeanDao;
    public final VariantPriceBeanDao variantPriceBeanDao;
    /**
     * Registered for ProductRating objects.
     */
    public final VariantWeightBeanDao variantWeightBeanDao;

    /**
     * Expects daoConfigMap to hold an entry for every DAO class read below. A missing entry makes
     * get return null, and the clone call then throws a NullPointerException before the session
     * exists. The map itself is only read here, so one map can seed several sessions. The type
     * argument applies to every DAO alike. With Session, an entity loaded twice by the same key
     * comes back as the same object while it is cached; with None, each load builds a new object.
     */
    public AppDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession, which keeps it for transactions and queries.
        // Java requires this call before any field is assigned.
        super(db);

        // Each pair clones the shared config and then builds the identity scope on the clone. Both
        // steps must come before the DAO is constructed further down, because a greenDAO DAO takes
        // its identity scope from its config at construction. A pair moved after its DAO's
        // creation would leave that DAO without the cache.
        additionalFieldsBeanDaoConfig = daoConfigMap.get(AdditionalFieldsBeanDao.class).clone();
        additionalFieldsBeanDaoConfig.initIdentityScope(type);

        addressBeanDaoConfig = daoConfigMap.get(AddressBeanDao.class).clone();
        addressBeanDaoConfig.initIdentityScope(type);

        allInOneConfigBeanDaoConfig = daoConfigMap.get(AllInOneConfigBeanDao.class).clone();
        allInOneConfigBeanDaoConfig.initIdentityScope(type);

        announcementBeanDaoConfig = daoConfigMap.get(AnnouncementBeanDao.class).clone();
        announcementBeanDaoConfig.initIdentityScope(type);

        appBeanDaoConfig = daoConfigMap.get(AppBeanDao.class).clone();
        appBeanDaoConfig.initIdentityScope(type);

        bagBeanDaoConfig = daoConfigMap.get(BagBeanDao.class).clone();
        bagBeanDaoConfig.initIdentityScope(type);

        bagV2BeanDaoConfig = daoConfigMap.get(BagV2BeanDao.class).clone();
        bagV2BeanDaoConfig.initIdentityScope(type);

        billingAddressBeanDaoConfig = daoConfigMap.get(BillingAddressBeanDao.class).clone();
        billingAddressBeanDaoConfig.initIdentityScope(type);

        categoryCacheV2BeanDaoConfig = daoConfigMap.get(CategoryCacheV2BeanDao.class).clone();
        categoryCacheV2BeanDaoConfig.initIdentityScope(type);

        categoryImageBeanDaoConfig = daoConfigMap.get(CategoryImageBeanDao.class).clone();
        categoryImageBeanDaoConfig.initIdentityScope(type);

        categoryJoinProductBeanDaoConfig = daoConfigMap.get(CategoryJoinProductBeanDao.class).clone();
        categoryJoinProductBeanDaoConfig.initIdentityScope(type);

        categoryV2BeanDaoConfig = daoConfigMap.get(CategoryV2BeanDao.class).clone();
        categoryV2BeanDaoConfig.initIdentityScope(type);

        cookieBeanDaoConfig = daoConfigMap.get(CookieBeanDao.class).clone();
        cookieBeanDaoConfig.initIdentityScope(type);

        customerBeanDaoConfig = daoConfigMap.get(CustomerBeanDao.class).clone();
        customerBeanDaoConfig.initIdentityScope(type);

        discountBeanDaoConfig = daoConfigMap.get(DiscountBeanDao.class).clone();
        discountBeanDaoConfig.initIdentityScope(type);

        itemsBeanDaoConfig = daoConfigMap.get(ItemsBeanDao.class).clone();
        itemsBeanDaoConfig.initIdentityScope(type);

        metricsBeanDaoConfig = daoConfigMap.get(MetricsBeanDao.class).clone();
        metricsBeanDaoConfig.initIdentityScope(type);

        notificationBeanDaoConfig = daoConfigMap.get(NotificationBeanDao.class).clone();
        notificationBeanDaoConfig.initIdentityScope(type);

        orderAnalysisFailBeanDaoConfig = daoConfigMap.get(OrderAnalysisFailBeanDao.class).clone();
        orderAnalysisFailBeanDaoConfig.initIdentityScope(type);

        orderBeanDaoConfig = daoConfigMap.get(OrderBeanDao.class).clone();
        orderBeanDaoConfig.initIdentityScope(type);

        orderProductBeanDaoConfig = daoConfigMap.get(OrderProductBeanDao.class).clone();
        orderProductBeanDaoConfig.initIdentityScope(type);

        orderReportBeanDaoConfig = daoConfigMap.get(OrderReportBeanDao.class).clone();
        orderReportBeanDaoConfig.initIdentityScope(type);

        orderTotalBeanDaoConfig = daoConfigMap.get(OrderTotalBeanDao.class).clone();
        orderTotalBeanDaoConfig.initIdentityScope(type);

        orderUrlBeanDaoConfig = daoConfigMap.get(OrderUrlBeanDao.class).clone();
        orderUrlBeanDaoConfig.initIdentityScope(type);

        ordersBeanDaoConfig = daoConfigMap.get(OrdersBeanDao.class).clone();
        ordersBeanDaoConfig.initIdentityScope(type);

        organizationBeanDaoConfig = daoConfigMap.get(OrganizationBeanDao.class).clone();
        organizationBeanDaoConfig.initIdentityScope(type);

        paginationBeanDaoConfig = daoConfigMap.get(PaginationBeanDao.class).clone();
        paginationBeanDaoConfig.initIdentityScope(type);

        phoneBeanDaoConfig = daoConfigMap.get(PhoneBeanDao.class).clone();
        phoneBeanDaoConfig.initIdentityScope(type);

        // Config pairs follow a different order from the field declarations. That order is free,
        // because each pair reads and writes only its own config.
        shippingAddressBeanDaoConfig = daoConfigMap.get(ShippingAddressBeanDao.class).clone();
        shippingAddressBeanDaoConfig.initIdentityScope(type);

        shippingMethodBeanDaoConfig = daoConfigMap.get(ShippingMethodBeanDao.class).clone();
        shippingMethodBeanDaoConfig.initIdentityScope(type);

        suspectedOrderBeanDaoConfig = daoConfigMap.get(SuspectedOrderBeanDao.class).clone();
        suspectedOrderBeanDaoConfig.initIdentityScope(type);

        suspectedOrderUrlBeanDaoConfig = daoConfigMap.get(SuspectedOrderUrlBeanDao.class).clone();
        suspectedOrderUrlBeanDaoConfig.initIdentityScope(type);

        trackingsBeanDaoConfig = daoConfigMap.get(TrackingsBeanDao.class).clone();
        trackingsBeanDaoConfig.initIdentityScope(type);

        unitPriceBeanDaoConfig = daoConfigMap.get(UnitPriceBeanDao.class).clone();
        unitPriceBeanDaoConfig.initIdentityScope(type);

        unitWeightBeanDaoConfig = daoConfigMap.get(UnitWeightBeanDao.class).clone();
        unitWeightBeanDaoConfig.initIdentityScope(type);

        // Product and variant configs are prepared here in the same clone-then-init way. Their
        // DAOs still need the rest of the configs only in the sense that all configs must be ready
        // before the DAO block starts.
        productBeanDaoConfig = daoConfigMap.get(ProductBeanDao.class).clone();
        productBeanDaoConfig.initIdentityScope(type);

        productImageBeanDaoConfig = daoConfigMap.get(ProductImageBeanDao.class).clone();
        productImageBeanDaoConfig.initIdentityScope(type);

        recommendProductRelationBeanDaoConfig = daoConfigMap.get(RecommendProductRelationBeanDao.class).clone();
        recommendProductRelationBeanDaoConfig.initIdentityScope(type);

        variantBeanDaoConfig = daoConfigMap.get(VariantBeanDao.class).clone();
        variantBeanDaoConfig.initIdentityScope(type);

        variantCompareAtPriceBeanDaoConfig = daoConfigMap.get(VariantCompareAtPriceBeanDao.class).clone();
        variantCompareAtPriceBeanDaoConfig.initIdentityScope(type);

        variantImageBeanDaoConfig = daoConfigMap.get(VariantImageBeanDao.class).clone();
        variantImageBeanDaoConfig.initIdentityScope(type);

        variantOptionBeanDaoConfig = daoConfigMap.get(VariantOptionBeanDao.class).clone();
        variantOptionBeanDaoConfig.initIdentityScope(type);

        variantPriceBeanDaoConfig = daoConfigMap.get(VariantPriceBeanDao.class).clone();
        variantPriceBeanDaoConfig.initIdentityScope(type);

        variantWeightBeanDaoConfig = daoConfigMap.get(VariantWeightBeanDao.class).clone();
        variantWeightBeanDaoConfig.initIdentityScope(type);

        searchKeywordBeanDaoConfig = daoConfigMap.get(SearchKeywordBeanDao.class).clone();
        searchKeywordBeanDaoConfig.initIdentityScope(type);

        storeBeanDaoConfig = daoConfigMap.get(StoreBeanDao.class).clone();
        storeBeanDaoConfig.initIdentityScope(type);

        storeCategoryBeanDaoConfig = daoConfigMap.get(StoreCategoryBeanDao.class).clone();
        storeCategoryBeanDaoConfig.initIdentityScope(type);

        socialAccountBeanDaoConfig = daoConfigMap.get(SocialAccountBeanDao.class).clone();
        socialAccountBeanDaoConfig.initIdentityScope(type);

        storeItemBeanDaoConfig = daoConfigMap.get(StoreItemBeanDao.class).clone();
        storeItemBeanDaoConfig.initIdentityScope(type);

        storeConfigBeanDaoConfig = daoConfigMap.get(StoreConfigBeanDao.class).clone();
        storeConfigBeanDaoConfig.initIdentityScope(type);

        productFavouriteBeanDaoConfig = daoConfigMap.get(ProductFavouriteBeanDao.class).clone();
        productFavouriteBeanDaoConfig.initIdentityScope(type);

        storeFollowBeanDaoConfig = daoConfigMap.get(StoreFollowBeanDao.class).clone();
        storeFollowBeanDaoConfig.initIdentityScope(type);

        // All configs are ready at this point. Each DAO gets its own config plus this session as
        // its owner. Because this is passed while the constructor is still running, any DAO field
        // not yet assigned below is still null if read through the session during construction.
        notificationBeanDao = new NotificationBeanDao(notificationBeanDaoConfig, this);
        storeBeanDao = new StoreBeanDao(storeBeanDaoConfig, this);
        storeConfigBeanDao = new StoreConfigBeanDao(storeConfigBeanDaoConfig, this);
        addressBeanDao = new AddressBeanDao(addressBeanDaoConfig, this);
        announcementBeanDao = new AnnouncementBeanDao(announcementBeanDaoConfig, this);
        bagBeanDao = new BagBeanDao(bagBeanDaoConfig, this);
        bagV2BeanDao = new BagV2BeanDao(bagV2BeanDaoConfig, this);
        cookieBeanDao = new CookieBeanDao(cookieBeanDaoConfig, this);
        categoryCacheV2BeanDao = new CategoryCacheV2BeanDao(categoryCacheV2BeanDaoConfig, this);
        categoryImageBeanDao = new CategoryImageBeanDao(categoryImageBeanDaoConfig, this);
        categoryJoinProductBeanDao = new CategoryJoinProductBeanDao(categoryJoinProductBeanDaoConfig, this);
        categoryV2BeanDao = new CategoryV2BeanDao(categoryV2BeanDaoConfig, this);
        productFavouriteBeanDao = new ProductFavouriteBeanDao(productFavouriteBeanDaoConfig, this);
        storeFollowBeanDao = new StoreFollowBeanDao(storeFollowBeanDaoConfig, this);
        additionalFieldsBeanDao = new AdditionalFieldsBeanDao(additionalFieldsBeanDaoConfig, this);
        appBeanDao = new AppBeanDao(appBeanDaoConfig, this);
        billingAddressBeanDao = new BillingAddressBeanDao(billingAddressBeanDaoConfig, this);
        customerBeanDao = new CustomerBeanDao(customerBeanDaoConfig, this);
        discountBeanDao = new DiscountBeanDao(discountBeanDaoConfig, this);
        itemsBeanDao = new ItemsBeanDao(itemsBeanDaoConfig, this);
        metricsBeanDao = new MetricsBeanDao(metricsBeanDaoConfig, this);
        orderAnalysisFailBeanDao = new OrderAnalysisFailBeanDao(orderAnalysisFailBeanDaoConfig, this);
        orderBeanDao = new OrderBeanDao(orderBeanDaoConfig, this);
        orderProductBeanDao = new OrderProductBeanDao(orderProductBeanDaoConfig, this);
        orderReportBeanDao = new OrderReportBeanDao(orderReportBeanDaoConfig, this);
        orderTotalBeanDao = new OrderTotalBeanDao(orderTotalBeanDaoConfig, this);
        orderUrlBeanDao = new OrderUrlBeanDao(orderUrlBeanDaoConfig, this);
        ordersBeanDao = new OrdersBeanDao(ordersBeanDaoConfig, this);
        organizationBeanDao = new OrganizationBeanDao(organizationBeanDaoConfig, this);
        paginationBeanDao = new PaginationBeanDao(paginationBeanDaoConfig, this);
        phoneBeanDao = new PhoneBeanDao(phoneBeanDaoConfig, this);
        shippingAddressBeanDao = new ShippingAddressBeanDao(shippingAddressBeanDaoConfig, this);
        shippingMethodBeanDao = new ShippingMethodBeanDao(shippingMethodBeanDaoConfig, this);
        suspectedOrderBeanDao = new SuspectedOrderBeanDao(suspectedOrderBeanDaoConfig, this);
        suspectedOrderUrlBeanDao = new SuspectedOrderUrlBeanDao(suspectedOrderUrlBeanDaoConfig, this);
        trackingsBeanDao = new TrackingsBeanDao(trackingsBeanDaoConfig, this);
        unitPriceBeanDao = new UnitPriceBeanDao(unitPriceBeanDaoConfig, this);
        unitWeightBeanDao = new UnitWeightBeanDao(unitWeightBeanDaoConfig, this);
        productBeanDao = new ProductBeanDao(productBeanDaoConfig, this);
        productImageBeanDao = new ProductImageBeanDao(productImageBeanDaoConfig, this);
        recommendProductRelationBeanDao = new RecommendProductRelationBeanDao(recommendProductRelationBeanDaoConfig,
                this);
        variantBeanDao = new VariantBeanDao(variantBeanDaoConfig, this);
        variantCompareAtPriceBeanDao = new VariantCompareAtPriceBeanDao(variantCompareAtPriceBeanDaoConfig, this);
        variantImageBeanDao = new VariantImageBeanDao(variantImageBeanDaoConfig, this);
        variantOptionBeanDao = new VariantOptionBeanDao(variantOptionBeanDaoConfig, this);
        variantPriceBeanDao = new VariantPriceBeanDao(variantPriceBeanDaoConfig, this);
        variantWeightBeanDao = new VariantWeightBeanDao(variantWeightBeanDaoConfig, this);
        searchKeywordBeanDao = new SearchKeywordBeanDao(searchKeywordBeanDaoConfig, this);
        allInOneConfigBeanDao = new AllInOneConfigBeanDao(allInOneConfigBeanDaoConfig, this);
        socialAccountBeanDao = new SocialAccountBeanDao(socialAccountBeanDaoConfig, this);
        storeCategoryBeanDao = new StoreCategoryBeanDao(storeCategoryBeanDaoConfig, this);
        storeItemBeanDao = new StoreItemBeanDao(storeItemBeanDaoConfig, this);

        // registerDao fills AbstractDaoSession's class-to-DAO map. Session-level insert, update,
        // delete, refresh and load(Class, key) look up the DAO by the entity's exact class. An
        // object whose class is not registered here, including a subclass of a registered class,
        // fails with a DaoException. Each of the 52 DAOs is registered under exactly one distinct
        // class.
        registerDao(StoreState.class, notificationBeanDao);
        registerDao(StoreBean.class, storeBeanDao);
        registerDao(StoreRef.class, storeConfigBeanDao);
        registerDao(StoreDetail.class, addressBeanDao);
        registerDao(AnnouncementBean.class, announcementBeanDao);
        registerDao(BagBean.class, bagBeanDao);
        registerDao(BagV2Bean.class, bagV2BeanDao);
        registerDao(CookieBean.class, cookieBeanDao);
        registerDao(CategoryCacheV2Bean.class, categoryCacheV2BeanDao);
        registerDao(CategoryImageBean.class, categoryImageBeanDao);
        registerDao(CategoryJoinProductBean.class, categoryJoinProductBeanDao);
        registerDao(CategoryV2Bean.class, categoryV2BeanDao);
        registerDao(ProductFavouriteBean.class, productFavouriteBeanDao);
        registerDao(Record.class, storeFollowBeanDao);
        registerDao(AdditionalFieldsBean.class, additionalFieldsBeanDao);
        registerDao(AppBean.class, appBeanDao);
        registerDao(BillingAddress.class, billingAddressBeanDao);
        registerDao(Customer.class, customerBeanDao);
        registerDao(Price.class, discountBeanDao);
        registerDao(Item.class, itemsBeanDao);
        registerDao(MetricsBean.class, metricsBeanDao);
        registerDao(OrderAnalysisFailBean.class, orderAnalysisFailBeanDao);
        registerDao(Order.class, orderBeanDao);
        registerDao(OrderLine.class, orderProductBeanDao);
        registerDao(Shipment.class, orderReportBeanDao);
        registerDao(OrderTotalBean.class, orderTotalBeanDao);
        registerDao(OrderUrlBean.class, orderUrlBeanDao);
        registerDao(AccountEntity.class, ordersBeanDao);
        registerDao(OrganizationBean.class, organizationBeanDao);
        registerDao(PaginationBean.class, paginationBeanDao);
        registerDao(PhoneBean.class, phoneBeanDao);
        registerDao(ShippingAddressBean.class, shippingAddressBeanDao);
        registerDao(ShippingMethodBean.class, shippingMethodBeanDao);
        registerDao(SuspectedOrderBean.class, suspectedOrderBeanDao);
        registerDao(SuspectedOrderUrlBean.class, suspectedOrderUrlBeanDao);
        registerDao(TrackingsBean.class, trackingsBeanDao);
        registerDao(Category.class, unitPriceBeanDao);
        registerDao(UnitWeightBean.class, unitWeightBeanDao);
        registerDao(ProductBean.class, productBeanDao);
        registerDao(ProductOption.class, productImageBeanDao);
        registerDao(ProductStat.class, recommendProductRelationBeanDao);
        registerDao(VariantBean.class, variantBeanDao);
        registerDao(ContactInfo.class, variantCompareAtPriceBeanDao);
        registerDao(VariantImageBean.class, variantImageBeanDao);
        registerDao(VariantImage.class, variantOptionBeanDao);
        registerDao(VariantPriceBean.class, variantPriceBeanDao);
        registerDao(ProductRating.class, variantWeightBeanDao);
        registerDao(SyncRecord.class, searchKeywordBeanDao);
        registerDao(CacheRecord.class, allInOneConfigBeanDao);
        registerDao(OrderRecord.class, socialAccountBeanDao);
        registerDao(LineItem.class, storeCategoryBeanDao);
        registerDao(OrderSummary.class, storeItemBeanDao);
    }
    
    /**
     * Empties the identity scope held by each of the 52 configs, so later loads rebuild entities
     * from database rows instead of returning cached objects. Objects that callers already hold
     * are left as they are, and the session stops handing them out for their keys. A config left
     * out of this list would keep its cache across the call, so the list must grow with the config
     * fields.
     */
    public void clearIdentityScopes() {
        notificationBeanDaoConfig.clearIdentityScope();
        storeBeanDaoConfig.clearIdentityScope();
        storeConfigBeanDaoConfig.clearIdentityScope();
        addressBeanDaoConfig.clearIdentityScope();
        announcementBeanDaoConfig.clearIdentityScope();
        bagBeanDaoConfig.clearIdentityScope();
        bagV2BeanDaoConfig.clearIdentityScope();
        cookieBeanDaoConfig.clearIdentityScope();
        categoryCacheV2BeanDaoConfig.clearIdentityScope();
        categoryImageBeanDaoConfig.clearIdentityScope();
        categoryJoinProductBeanDaoConfig.clearIdentityScope();
        categoryV2BeanDaoConfig.clearIdentityScope();
        productFavouriteBeanDaoConfig.clearIdentityScope();
        storeFollowBeanDaoConfig.clearIdentityScope();
        additionalFieldsBeanDaoConfig.clearIdentityScope();
        appBeanDaoConfig.clearIdentityScope();
        billingAddressBeanDaoConfig.clearIdentityScope();
        customerBeanDaoConfig.clearIdentityScope();
        discountBeanDaoConfig.clearIdentityScope();
        itemsBeanDaoConfig.clearIdentityScope();
        metricsBeanDaoConfig.clearIdentityScope();
        orderAnalysisFailBeanDaoConfig.clearIdentityScope();
        orderBeanDaoConfig.clearIdentityScope();
        orderProductBeanDaoConfig.clearIdentityScope();
        orderReportBeanDaoConfig.clearIdentityScope();
        orderTotalBeanDaoConfig.clearIdentityScope();
        orderUrlBeanDaoConfig.clearIdentityScope();
        ordersBeanDaoConfig.clearIdentityScope();
        organizationBeanDaoConfig.clearIdentityScope();
        paginationBeanDaoConfig.clearIdentityScope();
        phoneBeanDaoConfig.clearIdentityScope();
        shippingAddressBeanDaoConfig.clearIdentityScope();
        shippingMethodBeanDaoConfig.clearIdentityScope();
        suspectedOrderBeanDaoConfig.clearIdentityScope();
        suspectedOrderUrlBeanDaoConfig.clearIdentityScope();
        trackingsBeanDaoConfig.clearIdentityScope();
        unitPriceBeanDaoConfig.clearIdentityScope();
        unitWeightBeanDaoConfig.clearIdentityScope();
        productBeanDaoConfig.clearIdentityScope();
        productImageBeanDaoConfig.clearIdentityScope();
        recommendProductRelationBeanDaoConfig.clearIdentityScope();
        variantBeanDaoConfig.clearIdentityScope();
        variantCompareAtPriceBeanDaoConfig.clearIdentityScope();
        variantImageBeanDaoConfig.clearIdentityScope();
        variantOptionBeanDaoConfig.clearIdentityScope();
        variantPriceBeanDaoConfig.clearIdentityScope();
        variantWeightBeanDaoConfig.clearIdentityScope();
        searchKeywordBeanDaoConfig.clearIdentityScope();
        allInOneConfigBeanDaoConfig.clearIdentityScope();
        socialAccountBeanDaoConfig.clearIdentityScope();
        storeCategoryBeanDaoConfig.clearIdentityScope();
        storeItemBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns a final field set in the constructor, so every call on one session
     * yields the same DAO instance. The public fields give the same objects directly.
     */
    public NotificationBeanDao getNotificationBeanDao() {
        return notificationBeanDao;
    }

    public StoreBeanDao getStoreBeanDao() {
        return storeBeanDao;
    }

    public StoreConfigBeanDao getStoreConfigBeanDao() {
        return storeConfigBeanDao;
    }

    public AddressBeanDao getAddressBeanDao() {
        return addressBeanDao;
    }

    public AnnouncementBeanDao getAnnouncementBeanDao() {
        return announcementBeanDao;
    }

    public BagBeanDao getBagBeanDao() {
        return bagBeanDao;
    }

    public BagV2BeanDao getBagV2BeanDao() {
        return bagV2BeanDao;
    }

    public CookieBeanDao getCookieBeanDao() {
        return cookieBeanDao;
    }

    public CategoryCacheV2BeanDao getCategoryCacheV2BeanDao() {
        return categoryCacheV2BeanDao;
    }

    public CategoryImageBeanDao getCategoryImageBeanDao() {
        return categoryImageBeanDao;
    }

    public CategoryJoinProductBeanDao getCategoryJoinProductBeanDao() {
        return categoryJoinProductBeanDao;
    }

    public CategoryV2BeanDao getCategoryV2BeanDao() {
        return categoryV2BeanDao;
    }

    public ProductFavouriteBeanDao getProductFavouriteBeanDao() {
        return productFavouriteBeanDao;
    }

    public StoreFollowBeanDao getStoreFollowBeanDao() {
        return storeFollowBeanDao;
    }

    public AdditionalFieldsBeanDao getAdditionalFieldsBeanDao() {
        return additionalFieldsBeanDao;
    }

    public AppBeanDao getAppBeanDao() {
        return appBeanDao;
    }

    public BillingAddressBeanDao getBillingAddressBeanDao() {
        return billingAddressBeanDao;
    }

    public CustomerBeanDao getCustomerBeanDao() {
        return customerBeanDao;
    }

    public DiscountBeanDao getDiscountBeanDao() {
        return discountBeanDao;
    }

    public ItemsBeanDao getItemsBeanDao() {
        return itemsBeanDao;
    }

    public MetricsBeanDao getMetricsBeanDao() {
        return metricsBeanDao;
    }

    public OrderAnalysisFailBeanDao getOrderAnalysisFailBeanDao() {
        return orderAnalysisFailBeanDao;
    }

    /**
     * Returns the DAO registered for Order. getOrdersBeanDao, five getters below, returns the one
     * registered for AccountEntity.
     */
    public OrderBeanDao getOrderBeanDao() {
        return orderBeanDao;
    }

    public OrderProductBeanDao getOrderProductBeanDao() {
        return orderProductBeanDao;
    }

    public OrderReportBeanDao getOrderReportBeanDao() {
        return orderReportBeanDao;
    }

    public OrderTotalBeanDao getOrderTotalBeanDao() {
        return orderTotalBeanDao;
    }

    public OrderUrlBeanDao getOrderUrlBeanDao() {
        return orderUrlBeanDao;
    }

    /**
     * Returns the DAO keyed by AccountEntity. Session-level calls with an Order object never reach
     * it.
     */
    public OrdersBeanDao getOrdersBeanDao() {
        return ordersBeanDao;
    }

    public OrganizationBeanDao getOrganizationBeanDao() {
        return organizationBeanDao;
    }

    public PaginationBeanDao getPaginationBeanDao() {
        return paginationBeanDao;
    }

    public PhoneBeanDao getPhoneBeanDao() {
        return phoneBeanDao;
    }

    public ShippingAddressBeanDao getShippingAddressBeanDao() {
        return shippingAddressBeanDao;
    }

    public ShippingMethodBeanDao getShippingMethodBeanDao() {
        return shippingMethodBeanDao;
    }

    public SuspectedOrderBeanDao getSuspectedOrderBeanDao() {
        return suspectedOrderBeanDao;
    }

    public SuspectedOrderUrlBeanDao getSuspectedOrderUrlBeanDao() {
        return suspectedOrderUrlBeanDao;
    }

    public TrackingsBeanDao getTrackingsBeanDao() {
        return trackingsBeanDao;
    }

    /**
     * Returns the DAO registered for Category objects.
     */
    public UnitPriceBeanDao getUnitPriceBeanDao() {
        return unitPriceBeanDao;
    }

    public UnitWeightBeanDao getUnitWeightBeanDao() {
        return unitWeightBeanDao;
    }

    public ProductBeanDao getProductBeanDao() {
        return productBeanDao;
    }

    public ProductImageBeanDao getProductImageBeanDao() {
        return productImageBeanDao;
    }

    public RecommendProductRelationBeanDao getRecommendProductRelationBeanDao() {
        return recommendProductRelationBeanDao;
    }

    public VariantBeanDao getVariantBeanDao() {
        return variantBeanDao;
    }

    public VariantCompareAtPriceBeanDao getVariantCompareAtPriceBeanDao() {
        return variantCompareAtPriceBeanDao;
    }

    /**
     * Returns the DAO keyed by VariantImageBean. VariantImage objects route to the DAO of the next
     * getter.
     */
    public VariantImageBeanDao getVariantImageBeanDao() {
        return variantImageBeanDao;
    }

    /**
     * Returns the DAO keyed by VariantImage.
     */
    public VariantOptionBeanDao getVariantOptionBeanDao() {
        return variantOptionBeanDao;
    }

    public VariantPriceBeanDao getVariantPriceBeanDao() {
        return variantPriceBeanDao;
    }

    public VariantWeightBeanDao getVariantWeightBeanDao() {
        return variantWeightBeanDao;
    }

    public SearchKeywordBeanDao getSearchKeywordBeanDao() {
        return searchKeywordBeanDao;
    }

    /**
     * Returns the DAO registered for CacheRecord objects.
     */
    public AllInOneConfigBeanDao getAllInOneConfigBeanDao() {
        return allInOneConfigBeanDao;
    }

    /**
     * Returns the DAO registered for OrderRecord objects.
     */
    public SocialAccountBeanDao getSocialAccountBeanDao() {
        return socialAccountBeanDao;
    }

    public StoreCategoryBeanDao getStoreCategoryBeanDao() {
        return storeCategoryBeanDao;
    }

    /**
     * Last getter. Adding a DAO to this session takes six matching pieces: a config field and DAO
     * field, a clone-and-init pair, a construction line, a registerDao line, a clearIdentityScopes
     * line and a getter like this one. The factory that builds daoConfigMap must also supply an
     * entry for the new DAO class, or construction fails.
     */
    public StoreItemBeanDao getStoreItemBeanDao() {
        return storeItemBeanDao;
    }

}
