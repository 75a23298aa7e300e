package userinfo;

/** The signed-in user's details the hub profile source reads (AppComponent.getUserInfoProvider()). */
public interface UserInfoProvider {
}
