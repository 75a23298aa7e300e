package app.functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.subscription.Profile;
import social.SocialAccount;

/**
 * Joins the profiles the client config knows with the external systems linked on the server: one
 * SocialAccount for each linked id that is a known profile, named as the profile.
 */
public final class SocialAccountsZipper implements fo.c_2<Map<String, Profile>, List<String>, List<SocialAccount>> {
    public static final SocialAccountsZipper INSTANCE = new SocialAccountsZipper();

    private SocialAccountsZipper() {
    }

    @Override
    public List<SocialAccount> f(Map<String, Profile> profiles, List<String> linkedIds) {
        List<SocialAccount> accounts = new ArrayList<>();
        for (String id : linkedIds) {
            Profile profile = profiles.get(id);
            if (profile != null) {
                accounts.add(new SocialAccount(id, profile.name, profile.url));
            }
        }
        return accounts;
    }
}
