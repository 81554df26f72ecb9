package ads.kingpoint.plugins.android;

public final class R {

    public static final class layout {
        public static final int activity_min_splash = 2131558428;

        private layout() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132082689;

        private xml() {
        }
    }

    private R() {
    }
}
