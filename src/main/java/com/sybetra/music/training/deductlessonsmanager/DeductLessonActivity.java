/*
 * Shows a searchable list of lesson-deduction records for the user's selected institution and
 * links to the screen for a temporary deduction. onCreate binds the views, creates the
 * DeductModule and attaches an adapter that shares allList. Each load comes from onResume or from
 * a keystroke in editText, and it refills that same list in place, notifies the adapter, and
 * switches between the data panel and the empty image. Record groups that have no schedule entries
 * are dropped before display.
 */
package com.sybetra.music.training.deductlessonsmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.deductlessonsmanager.bean.DeductRecordBean;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryDeduction;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class DeductLessonActivity extends BActivity {

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dataRel)
    RelativeLayout dataRel;
    @BindView(R.id.emptyImag)
    ImageView emptyImag;
    /**
     * The adapter is given this same list object. It must be cleared and refilled, never
     * reassigned, or the adapter keeps showing the old list.
     */
    private List<DeductRecordBean.AllBean> allList = new ArrayList<>();
    private DeductLessonAdapter adapter;
    private DeductModule deductModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduct_lesson);
        ButterKnife.bind(this);
        // Created here so it exists before onResume and the search watcher first call getData.
        deductModule = new DeductModule();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the current search text each time the screen returns, so records added from
        // another screen are shown.
        getData(editText.getText().toString());
    }

    private void getData(String keyWord) {
        // Sends the selected institution id with the current search text. The text is an empty
        // string when the box is blank.
        deductModule.getDeductList(this, UserUtils.getUser(this).getSelectMechanismId(), keyWord, new OnDataCallback<DeductRecordBean>() {
            @Override
            public void onSuccessResult(DeductRecordBean data) {
                // Clears the list first, so each response replaces the previous result instead of
                // appending to it.
                allList.clear();
                for (int i = 0; i < data.getData().size(); i++) {

                    // Keeps only groups that have at least one schedule entry. For example, groups
                    // with 2, 0 and 1 entries leave two rows.
                    if (data.getData().get(i).getAppClassScheduleEntities().size()!=0){
                        allList.add(data.getData().get(i));
                    }

                }
                if (allList.size() > 0) {
                    dataRel.setVisibility(View.VISIBLE);
                    emptyImag.setVisibility(View.GONE);
                } else {
                    // INVISIBLE, unlike GONE, keeps the data panel's space in the layout while the
                    // empty image shows.
                    dataRel.setVisibility(View.INVISIBLE);
                    emptyImag.setVisibility(View.VISIBLE);
                }
                // The adapter reads allList directly, so one full refresh after the refill is
                // enough.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    private void initView() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DeductLessonAdapter(this, allList);
        recyclerView.setAdapter(adapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each character change sends a new request with the full current text, not just
                // the edited part.
                getData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.toDeductionCourse})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toDeductionCourse:

                // Opens the temporary-deduction screen with no extras, unlike the record taps in
                // the inner adapter.
                Intent intent = new Intent(this, ManagerTemporaryDeduction.class);
                startActivity(intent);

                break;

        }
    }
}
