/*
 * A recommendation tab that shows six category tiles and a horizontal list of users fetched from
 * the server. initViews collects the tiles and the list, initEvents wires their clicks, and
 * initDatas fills the tiles from resource arrays and queues a background request whose result
 * becomes the list's adapter. The event and data methods dereference the views that initViews
 * stores, so it has to run before them. onItemClick reads mAdapter, which is set only after a
 * successful fetch.
 */
package cn.jalmerel.hexinli.tabs.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.RecommendHotUserViewAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.base.BaseFragment;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.HorizontalListView;
import cn.jalmerel.hexinli.zhuanjiainfo.ZhuanJiaMainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 推荐页面
 */
public class RecommendTabFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private HorizontalListView mListViewHotUser;
	private RecommendHotUserViewAdapter mAdapter;
	/**
	 * The six tiles in layout order. Each index matches the same index in the category resource
	 * arrays.
	 */
	RecommendCatItem mRecommendCatItemArr[];
	
	
	public RecommendTabFragment(BaseApplication app, BaseActivity act,
			Context context) {
		super(app, act, context);
	}
	 @Override
	  public View onCreateView(LayoutInflater inflater,
	    ViewGroup container, Bundle savedInstanceState) {
		 mView = inflater.inflate(R.layout.frament_recommend, container, false);
	  return super.onCreateView(inflater, container, savedInstanceState);
	 }
	 @SuppressLint("ResourceAsColor")
	@Override
	 protected void initViews() {
		 // The size is fixed at 6. A missing id leaves a null entry, which the loops in initEvents
		 // and initDatas would then dereference.
		 mRecommendCatItemArr = new RecommendCatItem[6];
		 mRecommendCatItemArr[0] = (RecommendCatItem)findViewById(R.id.RecommendCatItem1);
		 mRecommendCatItemArr[1] = (RecommendCatItem)findViewById(R.id.RecommendCatItem2);
		 mRecommendCatItemArr[2] = (RecommendCatItem)findViewById(R.id.RecommendCatItem3);
		 mRecommendCatItemArr[3] = (RecommendCatItem)findViewById(R.id.RecommendCatItem4);
		 mRecommendCatItemArr[4] = (RecommendCatItem)findViewById(R.id.RecommendCatItem5);
		 mRecommendCatItemArr[5] = (RecommendCatItem)findViewById(R.id.RecommendCatItem6);
		 
		 mListViewHotUser = (HorizontalListView)findViewById(R.id.recommend_listview_hotuser);
	 }
	 @Override
	 protected void initEvents() {
		 for(int i=0;i<mRecommendCatItemArr.length;i++)
		 {
			 RecommendCatItem recommendCatItem = mRecommendCatItemArr[i];
			 recommendCatItem.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View v) {
					 // The listener is attached to the tile itself, so v is that tile and the cast
					 // holds. The toast shows the name set by setData, which is empty for
					 // placeholder tiles.
					 RecommendCatItem itemView = (RecommendCatItem)v;
				     showShortToast(itemView.ClassName);
				 }
			 });	 
		 }
		 
		 mListViewHotUser.setOnItemClickListener(this);
	 }
	 @Override
	 protected void UserDataChange(UserDataChangeFlag flag) {
	 }
	@Override
	protected void initDatas() {
		// These three arrays are read in parallel: the id, name and image path of a category share
		// one index.
		int mClassIds[] = mContext.getResources().getIntArray(R.array.recommend_cat_id);
		String mClassNames[] = mContext.getResources().getStringArray(R.array.recommend_cat_name);
		String[] mClassImagePath = mContext.getResources().getStringArray(R.array.recommend_cat_image);
		
		// Each image path is loaded as a class-path resource through the class loader, not as an
		// Android drawable. The stream is closed by try-with-resources, and an IOException leaves
		// that bitmap slot null.
		Bitmap mClassBitMap[] = new Bitmap[mClassImagePath.length];
		for(int i=0;i<mClassBitMap.length;i++){
			try (InputStream mClassStream = mContext.getClassLoader().getResourceAsStream(mClassImagePath[i])) {
				mClassBitMap[i] = BitmapFactory.decodeStream(mClassStream);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		for(int i=0;i<mRecommendCatItemArr.length;i++)
		 {
			// Slots beyond the number of ids get id 0, which setData turns into hidden tiles. For
			// example, four ids fill tiles 0 to 3 and blank tiles 4 and 5. The name and image
			// arrays need at least as many entries as the id array.
			if(mClassIds.length > i){
				// The empty image path makes setData use the bitmap, and a count of 0 hides the
				// count box.
				mRecommendCatItemArr[i].setData(mClassIds[i], 
						mClassNames[i], 0, 
						mClassBitMap[i], "");
			}else{
				mRecommendCatItemArr[i].setData(0, 
						"", 0, 
						null, "");
			}
		 }
		//================网络获取================
		AsyncTask<Void, Void, QueryResult> sortTask = new AsyncTask<Void, Void, QueryResult>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected QueryResult doInBackground(Void... params) {
				QueryResult mQueryResult = null;
				try {
					// All values are sent as strings: order type 2, with 20 users per page.
					Map<String, String> parms = new HashMap<String, String>();
				    parms.put("OrderType", "2");
				    parms.put("PageSize", "20");
				    
				    mQueryResult = HttpUtils.DoHttpPost(mApplication, HttpUrls.queryuserlist, parms);
				    
				} catch (Exception e) {
					// Any failure returns null, which onPostExecute ignores, so the list stays
					// without an adapter.
					e.printStackTrace();
				}
				return mQueryResult;
			}
			
			@Override
			protected void onPostExecute(QueryResult result) {
				super.onPostExecute(result);
				// Only a msg of 200 counts as success. Any other value leaves the list unchanged.
				if(result != null && result.msg == 200)
				{
					List<ViewUserInfo> listUserInfo = ViewUserInfo.GetViewUserInfoList(result.PageContent);
					mAdapter = new RecommendHotUserViewAdapter(mApplication, mContext, listUserInfo);
					mAdapter.notifyDataSetChanged();
					mListViewHotUser.setAdapter(mAdapter);
				}
			}
			
		};
		// The task is handed to the base class's putAsyncTask rather than executed here.
		putAsyncTask(sortTask);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List items exist only once onPostExecute has set mAdapter, so position indexes the same
		// data that built the clicked row.
		ViewUserInfo userInfo = (ViewUserInfo)mAdapter.getDatas().get(position);
    	
		Intent intent = new Intent(mContext, ZhuanJiaMainActivity.class);
		// Passing the object as an extra requires ViewUserInfo to be Serializable or Parcelable,
		// and the expert screen reads it under the key "user".
		intent.putExtra("user", userInfo);
		startActivity(intent);
	}
}
