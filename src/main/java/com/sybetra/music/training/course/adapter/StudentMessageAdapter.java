/*
 * Shows the students of a session plus two extra cells at the end, one to add students and one to
 * remove them. Binding and taps depend on the logged-in identity and on whether sign-in mode is
 * on. In teacher sign-in mode, tapping a student whose state is "0" toggles a flag in mList and
 * adds or removes that student's id in map, which callers read through getMap. Outside sign-in
 * mode, the add and remove cells open SelectStudentActivity. mList is filled only by setSigninFlag
 * (also run by setList), so one of them must run before a teacher taps a student in sign-in mode.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.SelectStudentActivity;
import com.sybetra.music.training.course.bean.StudentSigninMessage;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.bean.SigninSelectStudent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/* 根据用户身份 标记签到 */
public class StudentMessageAdapter extends RecyclerView.Adapter<StudentMessageAdapter.ViewHolder>{
    /**
     * Student rows occupy indices 0 to size-1. Index size is the add cell and size+1 is the remove
     * cell.
     */
    private ArrayList<StudentSigninMessage> list=new ArrayList<>();
    private Context mContext;
    /**
     * Selection flags kept parallel to list: index i belongs to list.get(i).
     */
    private List<SigninSelectStudent> mList=new ArrayList<>();
    /**
     * Only setClickSignin writes true here, and nothing in this class sets it back to false.
     */
    private boolean isClickSignin=false;//是否点击签到 如果没点击签到为通查看消息状态
    private String meshanismId;
    private String practiceId;
    private String teacherId;
    /**
     * Keys are studentId turned into a string, and every value is "0". Putting an id that is
     * already there replaces its entry, so each student appears at most once.
     */
    private Map<String,String> map=new HashMap<>(); //记录签到的人的id
    public StudentMessageAdapter(Context context,ArrayList<StudentSigninMessage> list,boolean isClickSignin,
                                 String meshanismId,String practiceId,String teacherId){
        this.mContext=context;
        this.list=list;
        this.isClickSignin=isClickSignin;
        this.meshanismId= meshanismId;
        this.practiceId=practiceId;
        this.teacherId=teacherId;
    }


    //设置是否选中的标记
    public void setSigninFlag(){
        // Rebuilds one unselected flag per student, so mList.size() matches list.size()
        // afterwards.
        if (mList.size()>0){
            mList.clear();
        }
        for (int i = 0; i <list.size() ; i++) {
            SigninSelectStudent signinSelectStudent=new SigninSelectStudent();
            signinSelectStudent.setSelect(false);
            mList.add(signinSelectStudent);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.student_mes_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // With 3 students, positions 0 to 2 are students, 3 is the add cell and 4 is the remove
        // cell (getItemCount returns 5).
        if (position==list.size()){
            //加号添加学生
            holder.stu_select.setVisibility(View.INVISIBLE);
            holder.imagHead.setImageResource(R.drawable.btn_add);
            holder.name.setText("");//文字特殊化处理
        }else if (position==list.size()+1){
            //减号减少学生
            holder.stu_select.setVisibility(View.INVISIBLE);
            holder.imagHead.setImageResource(R.drawable.btn_del);
            holder.name.setText("");//文字特殊化处理

        }else {
            StudentSigninMessage entity=list.get(position);
            holder.name.setText(entity.getStudentName());
            Glide.with(mContext)
                    .load(entity.getStudentAvatar())
                    .asBitmap()
                    .placeholder(R.drawable.ic_student_haed)
                    .error(R.drawable.ic_student_haed)
                    .into(holder.imagHead);
            // The identity is read again on every bind, so rows follow the current login.
            if (LoginHelper.getInstance().getUserBean().getIdentity().equals("teacher")){
                if (!isClickSignin){
                    //老师身份
                    if (!TextUtils.isEmpty(entity.getStudentSignInSate())&&entity.getStudentSignInSate().equals("1")){
                        holder.stu_select.setVisibility(View.VISIBLE);
                        holder.stu_select.setImageResource(R.drawable.ic_signin);
                    }else {
                        holder.stu_select.setVisibility(View.INVISIBLE);
                    }
                }
                if (isClickSignin){
                    //点击签到
                    holder.stu_select.setVisibility(View.VISIBLE);
                    // In sign-in mode every student row shows an icon: the signed-in icon for
                    // state "1" and the black icon for any other state.
                    if (!TextUtils.isEmpty(list.get(position).getStudentSignInSate())&&list.get(position).getStudentSignInSate().equals("1")){
                        holder.stu_select.setImageResource(R.drawable.ic_signin);
                    }else {
                        holder.stu_select.setImageResource(R.drawable.ic_signin_black);
                    }
                    if (position==list.size()||position==list.size()+1){
                        holder.stu_select.setVisibility(View.INVISIBLE);
                    }
                }
            }else{
                //学生身份
                if ("1".equals(list.get(position).getStudentSignInSate())&&LoginHelper.getInstance().getUserBean().getId().equals(""+list.get(position).getStudentId())){
                    holder.stu_select.setVisibility(View.VISIBLE);
                    holder.stu_select.setImageResource(R.drawable.ic_signin);
                }else {
                    holder.stu_select.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The position at bind time is stored as the tag, and the click handler reads it back to
        // tell student rows from the two extra cells.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginHelper.getInstance().getUserBean().getIdentity().equals("teacher")) {
                    //如果是老师 判断是否点击了签到
                    int pos = (int) view.getTag();
                    // The add and remove cells react only when sign-in mode is off. Each passes a
                    // flag extra plus the mechanism, practice and teacher ids.
                    if (pos == list.size() || pos == list.size() + 1) {
                        //判断是否点击了签到，如果是点击了签到，屏蔽加减号点击事件
                        if (isClickSignin==false){
                            Intent intent=new Intent(mContext,SelectStudentActivity.class);
                            if (pos==list.size()){
                                intent.putExtra("add","add");
                            }else if (pos==list.size()+1){
                                intent.putExtra("del","del");
                            }
                            intent.putExtra("meshanismId",meshanismId);
                            intent.putExtra("practiceId",practiceId);
                            intent.putExtra("teacherId",teacherId);

                            mContext.startActivity(intent);
                        }
                    }else {
                        //选中学生签到
                        if (isClickSignin==true){
                            // Only students with state "0" can be toggled. For example, an
                            // unselected student with id 42 becomes selected with map {"42":"0"}
                            // on one tap and drops back to unselected with the key removed on the
                            // next. Students with state "1" ignore taps.
                            if (mList.get(pos).isSelect()==false&&"0".equals(list.get(pos).getStudentSignInSate())){
                                holder.stu_select.setImageResource(R.drawable.ic_signin);
                                mList.get(pos).setSelect(true);
                                //记录签到学生的id值
                                map.put(""+list.get(pos).getStudentId(),"0");
                            }else  if (mList.get(pos).isSelect()==true&&list.get(pos).getStudentSignInSate().equals("0")){
                                // The icon is changed directly on this holder. The selection
                                // itself lives in mList and map.
                                holder.stu_select.setImageResource(R.drawable.ic_signin_black);
                                mList.get(pos).setSelect(false);
                                // Walks the keys and drops the one equal to the tapped student's
                                // id.
                                Iterator<String> iter = map.keySet().iterator();
                                while (iter.hasNext()){
                                    String key=iter.next();
                                    if (key.equals(""+list.get(pos).getStudentId())){
                                        iter.remove();
                                        map.remove(key);
                                    }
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
        // Two more than the student count, for the add and remove cells.
        return list.size()+2;
    }


    //设置是否是签到状态
    public void setClickSignin(){
        // The only way into sign-in mode. Bound rows change only when they are bound again.
        this.isClickSignin=true;

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        ImageView imagHead;
        ImageView stu_select;//是否选中
        RelativeLayout relativeLayout;
        ViewHolder(View itemView) {
            super(itemView);
            imagHead=(ImageView) itemView.findViewById(R.id.stu_head_imag);
           name=(TextView)itemView.findViewById(R.id.stu_name);
            stu_select=(ImageView) itemView.findViewById(R.id.stu_select);
            relativeLayout=(RelativeLayout)itemView.findViewById(R.id.item_rel);
        }
    }


    //获取是否选中的map集合
    public Map<String,String> getMap(){
        // Returns the adapter's own map, so later taps change what the caller holds.
        return map;
    }

    /**
     * Clears the old list object, takes the new one and rebuilds mList to its size. Nothing here
     * refreshes the view.
     */
    public void setList(ArrayList<StudentSigninMessage> arrayList){
        if (list!=null&&list.size()>0){
            list.clear();
        }
        list=arrayList;
        setSigninFlag();
    }
}
