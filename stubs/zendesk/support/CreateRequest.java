// Stand-in for the Zendesk support SDK (not served): only the members the app calls. It keeps the identity, the
// uploaded attachments and the created requests in memory on this machine; nothing is sent anywhere.
package zendesk.support;

import java.util.ArrayList;
import java.util.List;

public final class CreateRequest {
    private String subject;
    private String description;
    private List<String> tags = new ArrayList<>();
    private List<String> attachments = new ArrayList<>();

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }
}
