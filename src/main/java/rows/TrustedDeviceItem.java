package rows;

/** A row of the account's trusted devices. */
public final class TrustedDeviceItem implements BaseRow {
    public final Device device;

    public TrustedDeviceItem(Device device) {
        this.device = device;
    }

    /** A device the account trusts for signing in. */
    public static final class Device {
        private final String id;

        public Device(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
