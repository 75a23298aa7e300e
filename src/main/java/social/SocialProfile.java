package social;

import java.io.Serializable;

/** A social profile (a publisher channel or a user) whose feed can be shown. */
public class SocialProfile implements Serializable, components.ComponentState {
    public final String id;
    public String name;

    public SocialProfile(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
