package com.branebex.shopping.views.home.more.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;

/**
 * 更多
 */
public interface MoreContract {

    /**
     * 更多页面view
     */
    interface MoreView extends MvpView {
        /**
         * 展示店铺信息
         *
         * @param storeEntity 店铺信息
         */
        void showStoreInfo(@Nullable StoreEntity storeEntity);

        /**
         * 展示分享文案
         *
         * @param shareText 分享文案，null则分享失败
         */
        void showShareText(@Nullable String shareText);

        /**
         * 展示角标数量
         *
         * @param count 数量
         */
        void showBadgeCount(int count);

        /**
         * 展示关注状态
         *
         * @param following 关注状态
         */
        void showFollowState(boolean following);
    }

    /**
     * 更多Presenter基类
     */
    abstract class AbsMorePresenter extends BaseMvpPresenter<MoreView> {

        /**
         * 分享店铺
         *
         * @param storeParamsEntity 店铺参数
         */
        public abstract void shareStore(@NonNull StoreParamsEntity storeParamsEntity);

        /**
         * 加载徽标数量
         */
        public abstract void loadBadgeCount();

        /**
         * 处理搜索店铺
         *
         * @param storeName 店铺名称
         */
        public abstract void handleSearch(@NonNull String storeName);

        /**
         * 加载关注状态
         */
        public abstract void loadFollowState();
    }
}
