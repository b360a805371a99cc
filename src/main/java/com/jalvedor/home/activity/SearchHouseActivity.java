/*
 * Lets the user search houses by title and hands each search on to SelectHouseActivity, together
 * with the two type values received in the Intent. onCreate requests the hot-house list, whose
 * titles become tappable tags. It also loads up to ten saved search records from RecordsDao into a
 * tag flow layout. A search starts from a history tag, a hot tag or the Enter key. A hot tag or a
 * non-empty Enter search stores the text through the DAO, whose change callback reloads the
 * history list. An arrow lets a limited, overflowing history show in full, and a confirm dialog
 * deletes all records.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.jalvedor.R;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.db.RecordsDao;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.ShowHotLayout;
import com.jalvedor.util.adaptive.FlowLayout;
import com.jalvedor.util.adaptive.TagAdapter;
import com.jalvedor.util.adaptive.TagFlowLayout;
import com.jalvedor.util.bean.HotHouseBean;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchHouseActivity extends BaseActivity {
    private Unbinder bind;
    @BindView(R.id.search_cancel)
    LinearLayout searchCancel;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_recording)
    TextView searchRecording;
    @BindView(R.id.search_records)
    TagFlowLayout searchRecords;
    @BindView(R.id.search_arrow)
    ImageView searchArrow;
    @BindView(R.id.search_delete_recording)
    ImageView searchDeleteRecording;
    private RecordsDao mRecordsDao;
    Intent intent;
    /**
     * Titles from the hot-house response are appended here and then turned into views in the same
     * callback.
     */
    List<String> hotHouseList = new ArrayList<>();
    @BindView(R.id.shl_search)
    ShowHotLayout shlSearch;
    String houseType = "";//选中的房源大类型
    String type = "";//选中的房源小类型

    /**
     * houseType and type are not used on this screen except to be forwarded with every search.
     */
    public static void openSearchHouseActivity(Activity activity, String houseType, String type) {
        Intent intent = new Intent(activity, SearchHouseActivity.class);
        intent.putExtra("houseType", houseType);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_house);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        intent = getIntent();
        houseType = intent.getStringExtra("houseType");
        type = intent.getStringExtra("type");
        LogUtil.d("这是特色,搜索", "大类型：" + houseType + ",小类型：" + type);
        // The DAO must exist before init, which reads from it and registers its change callback.
        mRecordsDao = new RecordsDao(this, "");
        // The hot request is asynchronous, so its tags are added whenever the response arrives,
        // independent of the history setup.
        getHot();
        init();
    }

    /*获取热门房源*/
    private void getHot() {
        String json = HttpParamUtil.parseRequestBean("");
        postJson(Interface.SELECT_HOT_HOUSE, json, new HotHouseCallBack());
    }

    /**
     * Upper bound on the number of records read for the history list.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    private List<String> recordList = new ArrayList<>();
    private TagAdapter mRecordsAdapter;

    /**
     * initData is started before the adapter exists. Its result is delivered later on the main
     * thread, by which time init has assigned mRecordsAdapter.
     */
    private void init() {
        initData();
        // The adapter starts with the current recordList; later loads hand it the new list through
        // setData.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against searchRecords without attaching, so the tag takes that parent's
                // layout params and the flow layout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(SearchHouseActivity.this).inflate(R.layout.search_history, searchRecords, false);
                tv.setText(s);
                return tv;
            }
        };
        searchRecords.setAdapter(mRecordsAdapter);
        searchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                LogUtils.w("点击了 历史记录：" + recordList.get(position));
                // The chosen record is shown in the field with the cursor at its end. It is not
                // written to the DAO again, unlike the other two search paths.
                searchEdit.setText(recordList.get(position));
                searchEdit.setSelection(searchEdit.length());
                SelectHouseActivity.openSelectHouseActivity(SearchHouseActivity.this, recordList.get(position), houseType, type);
            }
        });
        //布局完成后，历史记录受限且溢出时显示展开箭头
        searchRecords.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs after every layout pass, so the arrow follows each change to the
                        // records or to the limit flag.
                        boolean isOverFlow = searchRecords.isOverFlow();
                        if (searchRecords.isLimit() && isOverFlow) {
                            searchArrow.setVisibility(View.VISIBLE);
                        } else {
                            searchArrow.setVisibility(View.GONE);
                        }
                    }
                });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN makes one key press act once
                // instead of also on key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Hides the soft keyboard, using the focused view's window token, before
                    // leaving the screen.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String name = searchEdit.getText().toString();
                    LogUtils.w("根据回车键 得到房屋标题：" + name);
                    // Blank text is not stored, but the search still opens with the empty name.
                    if (!TextUtils.isEmpty(name))
                        mRecordsDao.addRecords(name);
                    // The field is cleared before navigating, unlike tag taps, which leave the
                    // chosen text in it.
                    searchEdit.setText("");
                    SelectHouseActivity.openSelectHouseActivity(SearchHouseActivity.this, name, houseType, type);
                }
                // Returning false leaves the key event unconsumed, so default handling still runs.
                return false;
            }
        });
        // Any change the DAO reports triggers a fresh read through initData, so both adding
        // records and deleting all of them refresh the tags.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });
    }

    private void initData() {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // The DAO query runs on the io scheduler, and the list is handed to the main
                // thread, where the views are updated.
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Exception {
                recordList.clear();
                // recordList is replaced with the loaded list, and the adapter is pointed at it
                // before being told to redraw.
                recordList = list;
                if (mRecordsAdapter != null) {
                    mRecordsAdapter.setData(recordList);
                    mRecordsAdapter.notifyDataChanged();
                }
            }
        });
    }

    @OnClick({R.id.search_cancel, R.id.search_arrow, R.id.search_delete_recording})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.search_arrow:
                // Lifting the limit and refreshing lets all loaded records show. The layout
                // listener then hides the arrow because isLimit is false.
                searchRecords.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
                break;
            case R.id.search_delete_recording:
                showDialog("确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The limit is restored before deleting, and the emptied list reaches the
                        // tags through the DAO change callback.
                        searchRecords.setLimit(true);
                        mRecordsDao.deleteUsernameAllRecords();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The DAO's database and its change callback are released before the superclass teardown
        // and the view unbind.
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
        bind.unbind();
    }

    /*获取热门房源回调*/
    private class HotHouseCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            HotHouseBean bean = new Gson().fromJson(result, HotHouseBean.class);
            // Only returnCode "100" adds tags; any other code just logs the raw result below.
            if (bean.returnCode.equals("100")) {
                for (int i = 0; i < bean.returnData.list.size(); i++) {
                    hotHouseList.add(bean.returnData.list.get(i).title);
                }
                for (int i = 0; i < hotHouseList.size(); i++) {
                    final TextView textView = (TextView) LayoutInflater.from(SearchHouseActivity.this).inflate(R.layout.
                            hot_search_tv, shlSearch, false);
                    textView.setText(hotHouseList.get(i));
                    // The title is stored as the view tag and read back in the click handler.
                    textView.setTag(hotHouseList.get(i));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String name = (String) view.getTag();
                            // A hot tag tap stores the title as a record, fills the search field
                            // and opens the result screen.
                            mRecordsDao.addRecords(name);
                            searchEdit.setText(name);
                            SelectHouseActivity.openSelectHouseActivity(SearchHouseActivity.this, name, houseType, type);
                        }
                    });
                    shlSearch.addView(textView);
                }
            }
            LogUtils.d("获取热门房源成功:" + result);
        }

        @Override
        public void onFailed(Throwable ex) {
            LogUtils.d("获取热门房源失败：" + ex);
        }
    }

    /**
     * Confirm runs the given listener; cancel has no listener and only closes the dialog.
     */
    private void showDialog(String msg, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }
}
