/*
 * Renders each application module as a titled section that holds its own four-column grid of
 * entries. On each bind, convert sets the title, which is blank when the module has no entries,
 * and builds a new ApplicationAdapter over the module's entry list. The grid decoration is added
 * once per RecyclerView, tracked through a view tag. Tapping an entry whose type is 0 opens a
 * native screen chosen by nativeId; any other type opens WebViewActivity with the entry's url,
 * name and share state.
 */
package com.sybetra.music.training.application.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.activity.CourseLobbyActivity;
import com.sybetra.music.training.application.activity.FragmentsActivity;
import com.sybetra.music.training.application.bean.ApplicationData;
import com.sybetra.music.training.application.bean.NativeConstant;
import com.sybetra.music.training.application.view.ApplicationDecoration;
import com.sybetra.music.training.course.activity.HotspotActivity;
import com.sybetra.music.training.found.WebViewActivity;

import java.util.List;

/**
 * @desc: 应用栏目适配器
 */
public class ApplicationModuleAdapter extends BaseQuickAdapter<ApplicationData.ApplicationModule, BaseViewHolder> {

    public ApplicationModuleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationData.ApplicationModule item) {
        // The heading shows only when the module has entries, so an empty module shows no title;
        // getApplicationBeans() has to be non-null here or size() throws.
        if (item.getApplicationBeans().size()>0 ){
            helper.setText(R.id.tv_title, item.getTitle());
        }else {
            helper.setText(R.id.tv_title, "");
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_app);
        initRecyclerView(recyclerView, item.getApplicationBeans());
    }

    private void initRecyclerView(RecyclerView recyclerView, final List<ApplicationData.ApplicationModule.ApplicationBean> applicationModules) {
        // A new four-column layout manager is set on every bind, so eight entries fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Rows are recycled, so without this tag check each rebind would stack another
        // ApplicationDecoration on the same RecyclerView; the tag key reuses the view's own id.
        if (recyclerView.getTag(R.id.rv_app) == null) {
            recyclerView.addItemDecoration(new ApplicationDecoration(mContext));
            recyclerView.setTag(R.id.rv_app, Boolean.TRUE);
        }
        // A fresh inner adapter replaces whatever adapter the recycled row held before.
        ApplicationAdapter applicationAdapter = new ApplicationAdapter(R.layout.item_application);
        recyclerView.setAdapter(applicationAdapter);
        applicationAdapter.setNewData(applicationModules);
        applicationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in the module's list captured when this row was bound,
                // which is the same list handed to setNewData.
                ApplicationData.ApplicationModule.ApplicationBean bean = applicationModules.get(position);
                int type = bean.getType();
                if (type == 0) {
                    // A nativeId that matches none of the three cases falls through the switch,
                    // and the tap does nothing.
                    switch (bean.nativeId){
                        case NativeConstant.FOUND:
                            Intent intent0 = new Intent(mContext, FragmentsActivity.class);
                            intent0.putExtra("FRAGMENT_TYPE", 1);
                            mContext.startActivity(intent0);
                            break;
                        case NativeConstant.RESERVE_HALL:
                            Intent intentReserve = new Intent(mContext, CourseLobbyActivity.class);
                            mContext.startActivity(intentReserve);
                            break;

                        case NativeConstant.HOT_SPOT:
                            Intent intentHotspot = new Intent(mContext, HotspotActivity.class);
                            mContext.startActivity(intentHotspot);
                            break;
                    }
                } else {
                    // Any non-zero type takes this web path, not only one value; the fragment's
                    // banner click launches WebViewActivity with the same three extra keys.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("webView_url", bean.getUrl());
                    intent.putExtra("webView_title", bean.name);
                    intent.putExtra("webView_share_state", bean.getShareState());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
