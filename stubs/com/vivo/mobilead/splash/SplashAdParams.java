// Stand-in for vivo's ad SDK, which no registry here serves: only what LandSplashActivity calls.
package com.vivo.mobilead.splash;

/**
 * Carries builder values to VivoSplashAd, which reads only adId, appTitle and appDesc; the timeout
 * and orientation go unused.
 */
public class SplashAdParams {
    String adId;
    int fetchTimeout;
    String appTitle;
    String appDesc;
    int splashOrientation;

    public static class Builder {
        private final SplashAdParams params = new SplashAdParams();

        public Builder(String adId) {
            params.adId = adId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            params.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            params.appDesc = appDesc;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            params.splashOrientation = splashOrientation;
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
