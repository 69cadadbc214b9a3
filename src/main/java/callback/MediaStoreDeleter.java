package callback;

import java.io.Serializable;

/**
 * Asks for the deletion of a song or video row through MediaStore (API 30+ needs the user's
 * consent).
 */
public interface MediaStoreDeleter {
    void delete(Serializable item);
}
