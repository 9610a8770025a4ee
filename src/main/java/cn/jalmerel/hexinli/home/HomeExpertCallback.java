/*
 * Counselor detail callback for the home fragment, bound to the fragment's activity at
 * construction time.
 */
package cn.jalmerel.hexinli.home;

public class HomeExpertCallback extends CounselorInfoCallback {

    public HomeExpertCallback(HomeFragment fragment) {
        super(fragment.getActivity());
    }
}
