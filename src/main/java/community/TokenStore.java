package community;

/** The community token store of the reading component (injected into the tips navigation). */
public class TokenStore {
}
