package ze;

import java.util.ArrayList;
import java.util.List;

/** The server's answer to an order check: the items that can be ordered, or a message why none. */
public class OrderResponse {
    public final List<Object> items = new ArrayList<>();
    public String message;
}
