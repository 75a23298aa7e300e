package bookrepo;

/** The article comments the publication repository reads (AppComponent.getCommentsService()). */
public interface CommentsService {
}
