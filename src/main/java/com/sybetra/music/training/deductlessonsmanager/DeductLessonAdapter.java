/*
 * Outer list adapter. Each row shows a record group's date-time string above a nested vertical
 * RecyclerView, which lists that group's schedule entries through DeductLessonRecyclerViewAdapter.
 * It keeps the activity's list by reference, so getItemCount and the bound rows follow the
 * activity's in-place refills once it calls notifyDataSetChanged.
 */
package com.sybetra.music.training.deductlessonsmanager;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.course.activity.ManagerCourseCheckInActivity;
import com.sybetra.music.training.deductlessonsmanager.bean.DeductRecordBean;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;

import java.util.List;

public class DeductLessonAdapter extends RecyclerView.Adapter<DeductLessonAdapter.ClassScheduleHolderView> {

    OnRecyclerViewItemClickListener clickListener = null;
    private Context mContext;
    private final LayoutInflater mInflater;
    private List<DeductRecordBean.AllBean> allLists;

    public DeductLessonAdapter(Context context, List<DeductRecordBean.AllBean> allList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Stores the caller's list by reference. Changes the activity makes are visible here
        // without a setter.
        allLists = allList;
    }

    @NonNull
    @Override
    public ClassScheduleHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_deduct_lesson_item, parent, false);
        return new ClassScheduleHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassScheduleHolderView holder, int position) {
        // A recycled row gets a fresh layout manager and a fresh inner adapter on every bind. This
        // swaps the nested list over to the entries at the new position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.timeText.setText(allLists.get(position).getClassDateTimeString());
        // Tags the row with its adapter position at bind time.
        holder.itemView.setTag(position);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.itemRecyclerView.setLayoutManager(layoutManager);
        // The inner adapter is handed the group's entry list directly. Rows whose entries are all
        // filtered out never reach this point, because the activity drops empty groups.
        DeductLessonRecyclerViewAdapter adapter = new DeductLessonRecyclerViewAdapter(mContext, allLists.get(position).getAppClassScheduleEntities());
        holder.itemRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return allLists.size();
    }


    /**
     * Caches the row's view lookups once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class ClassScheduleHolderView extends RecyclerView.ViewHolder {
        private final TextView mNum_txt;
        private RecyclerView itemRecyclerView;
        private LinearLayout titleLinear;
        private TextView timeText;

        public ClassScheduleHolderView(View itemView) {
            super(itemView);
            mNum_txt = itemView.findViewById(R.id.num_txt);
            itemRecyclerView = itemView.findViewById(R.id.itemRecyclerView);
            titleLinear = itemView.findViewById(R.id.titleLinear);
            timeText = itemView.findViewById(R.id.timeText);
        }


    }

    OnRecyclerViewItemClickListener itemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            // Opens the check-in screen with a new, unfilled MessageDataBean under DATA_KEY. No
            // fields of the tapped record are copied.
            Intent intent = new Intent(mContext, ManagerCourseCheckInActivity.class);
            ManagerToDoMessageBean.MessageDataBean bean = new ManagerToDoMessageBean.MessageDataBean();
            intent.putExtra("DATA_KEY", bean);
            mContext.startActivity(intent);
        }
    };

}
