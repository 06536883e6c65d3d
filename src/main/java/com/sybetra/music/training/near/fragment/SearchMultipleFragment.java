/*
 * Shows a combined search result page with three sections (organizations, experience classes and
 * content), each a RecyclerView inside its own container. onCreateView reads the keyword and
 * coordinates from the arguments. initView then builds the three adapters, whose item clicks open
 * detail screens. getData fetches one combined result whose lists fill those adapters or hide the
 * empty sections. The title list from that result is kept so that tapping a section header can
 * report that tab's index to the host activity through SendMessageToActivityInterface.
 */
package com.sybetra.music.training.near.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.near.activity.ExperienceClassDetailActivity;
import com.sybetra.music.training.near.activity.OrganizeDetailActivity;
import com.sybetra.music.training.near.activity.SearchOrganizeActivity;
import com.sybetra.music.training.near.activity.VideoContentDetailActivity;
import com.sybetra.music.training.near.adapter.SearchContentAdapter;
import com.sybetra.music.training.near.adapter.SearchExperienceAdapter;
import com.sybetra.music.training.near.adapter.SearchPredictionOrganizeAdapter;
import com.sybetra.music.training.near.bean.SearchExperienceBean;
import com.sybetra.music.training.near.bean.SearchMultipleBean;
import com.sybetra.music.training.near.bean.SearchOrganizaBean;
import com.sybetra.music.training.near.module.SearchModule;
import com.sybetra.music.training.near.view.MyLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 搜索综合
 */

public class SearchMultipleFragment extends Fragment {
    /**
     * Makes the single combined search request in getData.
     */
    private SearchModule module= new SearchModule();

    @BindView(R.id.searchMultipleReclver)
    RecyclerView searchMultipleReclver;
    @BindView(R.id.searchExperiencrReclver)
    RecyclerView searchExperiencrReclver;
    @BindView(R.id.searchContentReclver)
    RecyclerView searchContentReclver;

    /**
     * Section containers; getData hides one when its list comes back null or empty, and nothing in
     * this class makes it visible again.
     */
    @BindView(R.id.organizaLinear)
    LinearLayout organizaLinear;
    @BindView(R.id.experienceLinear)
    LinearLayout experienceLinear;
    @BindView(R.id.contentLinear)
    LinearLayout contentLinear;

    private SearchPredictionOrganizeAdapter searchPredictionOrganizeAdapter;// 机构
    private SearchExperienceAdapter searchExperienceAdapter;// 体验课
    private SearchContentAdapter searchContentAdapter;// 内容

    private Unbinder unbinder;

    private String keyWord;
    private String longitude;//经纬度
    private String latitude;

    /**
     * Lists backing the three adapters; item click positions index into them, so each must be the
     * list last given to its adapter.
     */
    private List<SearchOrganizaBean.DataBean> searchMechanismList = new ArrayList<>();//机构数据集合
    private List<SearchExperienceBean.DataBean> searchExperienceCourseList = new ArrayList<>();//体验课集合
    private List<SearchExperienceBean.DataBean> searchContentInfoList = new ArrayList<>();//内容集合

    /**
     * Tab titles from the last successful response; onClick turns a header tap into an index into
     * this list, and it stays empty until the first response arrives.
     */
    private List<String> labelList=new ArrayList<>();// 标签名称

    /**
     * Set in onAttach from the host activity; receives the tab index chosen in onClick.
     */
    public SendMessageToActivityInterface sendMessageToActivityInterface;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must carry keyWord, longitude and latitude, which are read here before
        // getData sends them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_multiple_fragment_layout, null);
        unbinder=ButterKnife.bind(this,view);
        keyWord=getArguments().getString("keyWord");
        longitude=getArguments().getString("longitude");
        latitude=getArguments().getString("latitude");
        // initView must run before getData because the response callback fills the adapters
        // created there.
        initView();
        getData();
        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SearchOrganizeActivity; any other context makes this cast throw
        // ClassCastException.
        sendMessageToActivityInterface= (SearchOrganizeActivity) context;
    }

    /**
     * Requests all three result lists at once for the current keyword and position; the callback
     * replaces the titles and each section's contents, while onError does nothing, leaving the
     * sections as they were.
     */
    private void getData(){
        module.toGetSearchMulpitleData(getContext(), keyWord, latitude, longitude, new OnDataCallback<HttpResult<SearchMultipleBean>>() {
            @Override
            public void onSuccessResult(HttpResult<SearchMultipleBean> data) {
                labelList.clear();
                // Titles are replaced, not merged, so the indexes onClick sends refer to the
                // latest response.
                labelList.addAll(data.getData().getTitleList());
                // Taken as a whole, the condition holds only for a non-null, non-empty list: for
                // example, 3 organizations fill the adapter, while null or an empty list hides the
                // section.
                if (data.getData().getSearchMechanismList() != null && (data.getData().getSearchMechanismList() == null || data.getData().getSearchMechanismList().size() != 0)) {
                    searchMechanismList.clear();
                    searchMechanismList.addAll(data.getData().getSearchMechanismList());
                    searchPredictionOrganizeAdapter.setNewData(searchMechanismList);
                } else {
                    organizaLinear.setVisibility(View.GONE);
                }
                // Same rule for experience classes: filled when non-null and non-empty, otherwise
                // the container is hidden.
                if (data.getData().getSearchExperienceCourseList()!=null&&(data.getData().getSearchExperienceCourseList() == null || data.getData().getSearchExperienceCourseList().size() != 0)){
                    searchExperienceCourseList.clear();
                    searchExperienceCourseList.addAll(data.getData().getSearchExperienceCourseList());
                    searchExperienceAdapter.setNewData(searchExperienceCourseList);
                }else {
                    experienceLinear.setVisibility(View.GONE);
                }
                // Same rule for content items.
                if (data.getData().getSearchContentInfoList()!=null&&(data.getData().getSearchContentInfoList() == null || data.getData().getSearchContentInfoList().size() != 0)){
                    searchContentInfoList.clear();
                    searchContentInfoList.addAll(data.getData().getSearchContentInfoList());
                    searchContentAdapter.setNewData(searchContentInfoList);
                }else {
                    contentLinear.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * Gives each RecyclerView a MyLinearLayoutManager, a BottomDecoration and an adapter whose
     * item clicks open a detail activity for the clicked entry.
     */
    private void initView() {
        searchMultipleReclver.setLayoutManager(new MyLinearLayoutManager(getContext()));
        searchPredictionOrganizeAdapter = new SearchPredictionOrganizeAdapter(R.layout.item_organize);
        searchMultipleReclver.addItemDecoration(new BottomDecoration(getContext()));
        searchMultipleReclver.setAdapter(searchPredictionOrganizeAdapter);
        searchPredictionOrganizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getContext(), OrganizeDetailActivity.class);
                // Both extras come from the clicked entry; the position matches because the
                // adapter was last given searchMechanismList.
                intent.putExtra("ORGANIZE_ID_KEY",searchMechanismList.get(position).getMechanismId());
                intent.putExtra("CUSKEY_ID_KEY",searchMechanismList.get(position).getCusKeyid());
                startActivity(intent);
            }
        });

        searchContentReclver.setLayoutManager(new MyLinearLayoutManager(getContext()));
        searchContentAdapter=new SearchContentAdapter(R.layout.search_content_item);
        searchContentReclver.setAdapter(searchContentAdapter);
        searchContentReclver.addItemDecoration(new BottomDecoration(getContext(),-1842205,0.5f,20,20));
        searchContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the content detail screen keyed only by the clicked entry's content id.
                Intent intent=new Intent(getContext(), VideoContentDetailActivity.class);
                intent.putExtra("CONTENT_ID",searchContentInfoList.get(position).getContentId());
                getContext().startActivity(intent);
            }
        });

        searchExperiencrReclver.setLayoutManager(new MyLinearLayoutManager(getContext()));
        searchExperienceAdapter=new SearchExperienceAdapter(R.layout.search_experience_item);
        searchExperiencrReclver.setAdapter(searchExperienceAdapter);
        searchExperiencrReclver.addItemDecoration(new BottomDecoration(getContext(),-1842205,0.5f,20,20));
        searchExperienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getContext(), ExperienceClassDetailActivity.class);
                // The entry is passed whole, so SearchExperienceBean.DataBean must be Serializable
                // or this cast throws.
                intent.putExtra("EXPERIENCE_CLASS_BEAN",(Serializable) searchExperienceCourseList.get(position));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Each header looks up its tab title in labelList and sends the matching index; for example,
     * with a title list whose second entry is 机构, a tap on the organization header sends 1. No
     * match sends nothing, and a repeated title sends once per match.
     */
    @OnClick({R.id.organizeLinearClick, R.id.experienceLinearClick, R.id.contentLinearClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.organizeLinearClick:// 跳转搜索结果页-机构
                for (int i = 0; i <labelList.size();i++){
                    if ("机构".equals(labelList.get(i))){
                     sendMessageToActivityInterface.sendMessage(i);
                    }
                }
                break;
            case R.id.experienceLinearClick:// 跳转搜索结果页-体验课
                for (int i = 0; i <labelList.size();i++){
                    if ("体验课".equals(labelList.get(i))){
                        sendMessageToActivityInterface.sendMessage(i);
                    }
                }
                break;
            case R.id.contentLinearClick:// 跳转搜索结果页-内容
                for (int i = 0; i <labelList.size();i++){
                    if ("内容".equals(labelList.get(i))){
                        sendMessageToActivityInterface.sendMessage(i);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; calling unbind a second time throws.
        unbinder.unbind();
    }

    /**
     * Callback to the host activity; index is the position of a tab title in the response's title
     * list.
     */
    public interface SendMessageToActivityInterface{
        void sendMessage(int index);
    }
}
