package bookservice;

/** Asks the book service which products a book can be bought as; requests carry the user's auth token. */
public final class BookPurchaseService {
    public final BookLicenseService.UserService userService;

    public BookPurchaseService(BookLicenseService.UserService userService) {
        this.userService = userService;
    }
}
