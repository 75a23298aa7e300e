package sharing;

/** The container's binding for sharing (AppContainer.sharingProvider). */
public final class SharingService {
}
