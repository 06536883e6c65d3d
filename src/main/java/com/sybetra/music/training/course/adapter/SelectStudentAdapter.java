/*
 * Lists students with an avatar, a name and a state icon, letting the user tick students and
 * search the list by name. mList is the list currently shown, which may be filtered.
 * selectStudents holds one selection flag per shown position, and map keeps the chosen student ids
 * across filtering. A filter pass or setList rebuilds selectStudents for the new mList; after a
 * filter pass, each row is marked as selected again when its id is found in map. flag chooses
 * between the "add" rules, where an earlier selection also blocks a student, and the other rules,
 * where only sign-in blocks a student. The caller reads the result through getMap.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.bean.StudentSigninMessage;
import com.sybetra.music.training.login.bean.SigninSelectStudent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SelectStudentAdapter extends RecyclerView.Adapter<SelectStudentAdapter.ViewHolder> implements Filterable {

    private Context mContext;
    private ArrayList<StudentSigninMessage> mList = new ArrayList<>();
    /**
     * Parallel to mList by position and rebuilt all-false by setSigninFlag. The click handler
     * indexes it directly, so setSigninFlag must have run for the current mList.
     */
    private ArrayList<SigninSelectStudent> selectStudents = new ArrayList<>();
    /**
     * Keys are studentId + "" of ticked students. The value is "1" in "add" mode and "0"
     * otherwise.
     */
    private Map<String, String> map = new HashMap<>();
    private String flag; // 判断是补签还是签到的标志性字段
    private MyFilter filter = null;
    private Filter.FilterListener listener = null;

    class MyFilter extends Filter {
        /**
         * The unfiltered list that every search runs against, replaced by setList.
         */
        private ArrayList<StudentSigninMessage> original = new ArrayList<>();

        /**
         * The filter keeps the list object it was built with, until setList hands it a new one.
         * getFilter builds it once, from whatever mList is at the first call.
         */
        public MyFilter(ArrayList<StudentSigninMessage> list) {
            this.original = list;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // An empty or null constraint returns the base list object itself, not a copy, so
            // mList becomes that same object again.
            FilterResults results = new FilterResults();
            ArrayList<StudentSigninMessage> mList = new ArrayList<StudentSigninMessage>();
            if (TextUtils.isEmpty(constraint)) {
                results.values = original;
                results.count = original.size();
            } else {
                // A student is kept when the trimmed, lower-cased query appears in the trimmed,
                // lower-cased name, e.g. " Li " matches "Lily". Names must be non-null here.
                for (StudentSigninMessage s : original) {
                    String prefixString = constraint.toString().toLowerCase();
                    String valueText = s.getStudentName().toLowerCase();
                    if (s.getStudentName().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) { // 判断是否包含
                        mList.add(s);
                    } else if (valueText.startsWith(prefixString)) {// startwiths
                        mList.add(s);
                    } else if (valueText.indexOf(constraint.toString()) != -1) {
                        mList.add(s);
                    }
                }

                results.values = mList;
                results.count = mList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list, then resets every flag to false and re-marks a row as
            // selected when its id is in map. For example, a student with id 7 ticked before the
            // search stays ticked wherever the student now sits.
            mList = (ArrayList<StudentSigninMessage>) results.values;
            setSigninFlag();
            for (int i = 0; i < mList.size(); i++) {
                selectStudents.get(i).setSelect(map.containsKey(mList.get(i).getStudentId() + ""));
            }
            notifyDataSetChanged();
        }

    }

    /**
     * 获取过滤器对象
     */
    @Override
    public Filter getFilter() {
        // Built lazily from mList at the first call; setList later repoints it at new data.
        if (filter == null) {
            filter = new MyFilter(mList);
        }
        return filter;
    }

    public SelectStudentAdapter(Context context, ArrayList<StudentSigninMessage> mList, String flag) {
        mContext = context;
        this.mList = mList;
        this.flag = flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_stu_item, parent, false);
        return new ViewHolder(view);
    }

    public void setSigninFlag() {
        if (selectStudents.size() > 0) {
            selectStudents.clear();
        }
        for (int i = 0; i < mList.size(); i++) {
            SigninSelectStudent selectStudent = new SigninSelectStudent();
            selectStudent.setSelect(false);
            selectStudents.add(selectStudent);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        StudentSigninMessage studentSigninMessage = mList.get(position);
        String selectState = studentSigninMessage.getStudentSignInSate();
        String state = studentSigninMessage.getStudentSelectState();
        holder.name.setText(studentSigninMessage.getStudentName());
        Glide.with(mContext).load(studentSigninMessage.getStudentAvatar()).asBitmap().placeholder(R.drawable.ic_student_haed).error(R.drawable.ic_student_haed).into(holder.imagHead);

        // In "add" mode, a student already signed in or already selected shows ic_had_students. In
        // the other mode, only the sign-in state counts.
        if (flag.equals("add")) {
            if ((!TextUtils.isEmpty(selectState) && selectState.equals("1")) || (!TextUtils.isEmpty(state) && state.equals("1"))) {
                holder.selectFlag.setImageResource(R.drawable.ic_had_students);
            } else {
                holder.selectFlag.setImageResource(R.drawable.ic_add_choice);
            }
        } else {
            if (!TextUtils.isEmpty(selectState) && selectState.equals("1")) {
                holder.selectFlag.setImageResource(R.drawable.ic_had_students);
            } else {
                holder.selectFlag.setImageResource(R.drawable.ic_add_choice);
            }
        }

        // A tick made in this screen overrides the state icon. The bounds check guards against
        // flags not yet built for this list.
        if (position < selectStudents.size() && selectStudents.get(position).isSelect()) {
            holder.selectFlag.setImageResource(R.drawable.ic_add_student);
        }

        // The click reads the position from the tag set at bind time, so a recycled view always
        // acts on the row it was last bound to.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                if (flag.equals("add")) {
                    // 判断是否为签到或者选择过得,添加班级时候
                    if (!("1".equals(mList.get(pos).getStudentSignInSate()) || "1".equals(mList.get(pos).getStudentSelectState()))) {
                        if (!selectStudents.get(pos).isSelect()) {
                            holder.selectFlag.setImageResource(R.drawable.ic_add_student);
                            selectStudents.get(pos).setSelect(true);
                            map.put(mList.get(pos).getStudentId() + "", "1");
                        } else {
                            holder.selectFlag.setImageResource(R.drawable.ic_add_choice);
                            selectStudents.get(pos).setSelect(false);

                            // Deselecting walks the map keys and drops the one equal to the
                            // student's id.
                            for (Iterator<String> iter = map.keySet().iterator(); iter.hasNext(); ) {
                                String key = iter.next();
                                if (key.equals(mList.get(pos).getStudentId())) {
                                    iter.remove();
                                    map.remove(key);
                                }
                            }
                        }
                    }
                } else {// 补签时候
                    // In the other mode, only students already signed in are locked.
                    if (!"1".equals(mList.get(pos).getStudentSignInSate())) {
                        if (!selectStudents.get(pos).isSelect()) {
                            holder.selectFlag.setImageResource(R.drawable.ic_add_student);
                            selectStudents.get(pos).setSelect(true);
                            map.put(mList.get(pos).getStudentId() + "", "0");
                        } else {
                            holder.selectFlag.setImageResource(R.drawable.ic_add_choice);
                            selectStudents.get(pos).setSelect(false);

                            for (Iterator<String> iter = map.keySet().iterator(); iter.hasNext(); ) {
                                String key = iter.next();
                                if (key.equals(mList.get(pos).getStudentId())) {
                                    iter.remove();
                                    map.remove(key);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imagHead;
        TextView name;
        ImageView selectFlag;

        ViewHolder(View itemView) {
            super(itemView);
            imagHead = (ImageView) itemView.findViewById(R.id.stu_imag);
            name = (TextView) itemView.findViewById(R.id.select_stu_name);
            selectFlag = (ImageView) itemView.findViewById(R.id.add_flag);
        }
    }

    /**
     * Returns the live map, so the caller sees every later tick and untick.
     */
    public Map<String, String> getMap() {
        return map;
    }

    /**
     * Points both the filter's base list and the shown list at the new data and resets every flag
     * to false. It neither notifies nor clears map, so earlier ticks are still reported by getMap.
     */
    public void setList(ArrayList<StudentSigninMessage> list) {
        if (filter != null) {
            filter.original = list;
        }
        this.mList = list;
        setSigninFlag();
    }
}
