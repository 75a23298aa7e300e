// Stand-in for com.google.firebase.events.Publisher under an invented alias
// (publishing.EventPublisher): the real interface, under the name the callers use.
package publishing;

import com.google.firebase.events.Publisher;

public interface EventPublisher extends Publisher {
}
