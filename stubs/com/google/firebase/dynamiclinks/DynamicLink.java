// Stand-in for Firebase Dynamic Links' DynamicLink and its builders: collects the link and its
// parameters; with no short-link server, buildShortDynamicLink gives the link itself, which opens the app.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        /**
         * This prefix and the Android, iOS, social and navigation parameters below are ignored
         * here, while the Firebase SDK builds them into the link; here the built link is always
         * the setLink value.
         */
        public Builder setDomainUriPrefix(String domainUriPrefix) {
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters parameters) {
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri shortLink = link;
            return Tasks.forResult(() -> shortLink);
        }
    }

    public static final class AndroidParameters {
        private AndroidParameters() {
        }

        public static final class Builder {
            public Builder(String packageName) {
            }

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static final class IosParameters {
        private IosParameters() {
        }

        public static final class Builder {
            public Builder(String bundleId) {
            }

            public Builder setCustomScheme(String scheme) {
                return this;
            }

            public Builder setAppStoreId(String appStoreId) {
                return this;
            }

            public IosParameters build() {
                return new IosParameters();
            }
        }
    }

    public static final class SocialMetaTagParameters {
        private SocialMetaTagParameters() {
        }

        public static final class Builder {
            public Builder setTitle(String title) {
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters();
            }
        }
    }

    public static final class NavigationInfoParameters {
        private NavigationInfoParameters() {
        }

        public static final class Builder {
            public Builder setForcedRedirectEnabled(boolean forcedRedirectEnabled) {
                return this;
            }

            public NavigationInfoParameters build() {
                return new NavigationInfoParameters();
            }
        }
    }
}
