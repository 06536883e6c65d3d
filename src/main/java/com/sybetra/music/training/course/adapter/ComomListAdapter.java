/*
 * Lists plain strings, one per row, each shown in the single text view of common_list_item. upData
 * appends strings and clear empties the list; both redraw it.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetra.music.training.R;

import java.util.ArrayList;
import java.util.List;

public class ComomListAdapter extends RecyclerView.Adapter<ComomListAdapter.CommonListHolder> {
    private Context mContext;
    private List<String> mStringList;
    private LayoutInflater mInflater;

    public ComomListAdapter(Context context) {
        mContext = context;
        mStringList = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public CommonListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.common_list_item, parent, false);
        return new CommonListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonListHolder holder, int position) {
        holder.mTecher_name.setText(mStringList.get(position));
    }

    @Override
    public int getItemCount() {
        return mStringList.size();
    }

    /**
     * Appends rather than replaces: calling it twice with two names shows four rows, so a caller
     * wanting a fresh list calls clear first. Null is ignored.
     */
    public void upData(List<String> stringList){
        if(stringList!=null){
           mStringList.addAll(stringList);
           notifyDataSetChanged();
        }
    }

    public void clear(){
        // Unlike ClassScheduleAdapter.clear, this notifies the RecyclerView, so the rows disappear
        // at once.
        mStringList.clear();
        notifyDataSetChanged();
    }

    public class CommonListHolder extends RecyclerView.ViewHolder{

        private final TextView mTecher_name;

        public CommonListHolder(View itemView) {
            super(itemView);
            mTecher_name = itemView.findViewById(R.id.teacher_name);
        }
    }
}
