// Stand-in for androidx.fragment's Fragment: the platform Fragment under the androidx name.
package androidx.fragment.app;

// getActivity, getContext, getString, startActivity and the lifecycle callbacks
// (onAttach, onCreate, onCreateView, onDestroy) all come from android.app.Fragment.
public class Fragment extends android.app.Fragment {
}
