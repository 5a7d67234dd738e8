// Stand-in for the Zendesk support SDK (not served): only the members the app calls. It keeps the identity, the
// uploaded attachments and the created requests in memory on this machine; nothing is sent anywhere.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class UploadProvider {
    private final Map<String, File> uploads = new LinkedHashMap<>();

    public void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
        String token = UUID.randomUUID().toString();
        uploads.put(token, file);
        if (callback != null) {
            callback.onSuccess(new UploadResponse(token));
        }
    }
}
