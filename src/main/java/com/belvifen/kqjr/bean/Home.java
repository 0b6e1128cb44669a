/*
 * Holds the banner list of the home answer. Each BannerVOsBean carries the image path, the name
 * and the redirect URL that MoreFragmentAdapter shows and opens.
 */
package com.belvifen.kqjr.bean;

import java.util.List;

public class Home {
    private List<BannerVOsBean> bannerVOs;

    public List<BannerVOsBean> getBannerVOs() {
        return bannerVOs;
    }

    public void setBannerVOs(List<BannerVOsBean> bannerVOs) {
        this.bannerVOs = bannerVOs;
    }

    public static class BannerVOsBean {
        /**
         * MoreFragmentAdapter passes it through ImageUrlLinkUtil.addWithUrl before loading the
         * image.
         */
        private String path;
        private String name;
        /**
         * Sent to WebActivity as the "url" extra when the banner is tapped.
         */
        private String redirectUrl;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}
