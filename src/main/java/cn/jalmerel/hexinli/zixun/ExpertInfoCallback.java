/*
 * Counsellor-detail callback built with the fragment's activity; all its behaviour comes from
 * CounselorInfoCallback.
 */
package cn.jalmerel.hexinli.zixun;

import cn.jalmerel.hexinli.home.CounselorInfoCallback;

/**
 * 咨询列表点开的咨询师详情：取到后打开咨询师主页
 */
class ExpertInfoCallback extends CounselorInfoCallback {

    ExpertInfoCallback(ZiXunFragment fragment) {
        super(fragment.getActivity());
    }
}
