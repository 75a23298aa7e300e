// Stand-in for Auth0's com.auth0.android.callback.Callback<T, U extends Auth0Exception> under the alias AuthCallback,
// with the erased types its implementers override (onSuccess(Object), onFailure(Auth0Exception)).
package callbacks;

import com.auth0.android.Auth0Exception;
import com.auth0.android.callback.Callback;

public interface AuthCallback extends Callback<Object, Auth0Exception> {
}
