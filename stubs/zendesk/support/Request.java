// Stand-in for the Zendesk support SDK (not served): only the members the app calls. It keeps the identity, the
// uploaded attachments and the created requests in memory on this machine; nothing is sent anywhere.
package zendesk.support;

import java.util.List;

public final class Request {
    private final String id;
    private final String subject;
    private final String description;
    private final List<String> attachments;

    Request(String id, String subject, String description, List<String> attachments) {
        this.id = id;
        this.subject = subject;
        this.description = description;
        this.attachments = attachments;
    }
}
