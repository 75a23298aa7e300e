package social;

import java.util.Objects;

/**
 * A social network or external identity provider that a reader can sign in with (for example
 * "facebook" or "google"), by its id and the name shown to the reader. Two providers are equal
 * when their ids are.
 */
public final class SocialProvider {
    public final String id;
    public final String name;

    public SocialProvider(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof SocialProvider && Objects.equals(id, ((SocialProvider) o).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return "SocialProvider(id=" + id + ", name=" + name + ')';
    }
}
