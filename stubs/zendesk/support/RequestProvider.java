// Stand-in for the Zendesk support SDK (not served): only the members the app calls. It keeps the identity, the
// uploaded attachments and the created requests in memory on this machine; nothing is sent anywhere.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class RequestProvider {
    private final List<Request> requests = new ArrayList<>();

    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        Request created = new Request(UUID.randomUUID().toString(), request.getSubject(), request.getDescription(),
                new ArrayList<>(request.getAttachments()));
        requests.add(created);
        if (callback != null) {
            callback.onSuccess(created);
        }
    }
}
