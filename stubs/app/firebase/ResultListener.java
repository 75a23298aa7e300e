// Stand-in for com.google.android.gms.tasks.OnSuccessListener under the readable alias app.firebase.ResultListener
// (same method, onSuccess).
package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;

public interface ResultListener<TResult> extends OnSuccessListener<TResult> {
}
