// Stand-in for the Zendesk support SDK (not served): only the members the app calls. It keeps the identity, the
// uploaded attachments and the created requests in memory on this machine; nothing is sent anywhere.
package zendesk.core;

public final class AnonymousIdentity implements Identity {
    private final String name;
    private final String email;

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public static final class Builder {
        private String name;
        private String email;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}
