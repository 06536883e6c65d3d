/*
 * Binds each promotion in an institution's activity-management list and wires its row actions:
 * publish, share, delete, view orders, edit, and accept or refuse a joint-activity invitation.
 * Network actions go through a ManagerActivitiesModule. A successful publish, delete or refusal
 * posts the string "ManagerOrganizeActivityFragment" on the default EventBus for subscribers to
 * react to. Edit and invitation actions open ManagerActivityModelWebViewActivity with a MODEL_TYPE
 * chosen by promotion type, plus the key and institution name given to the constructor. Each bind
 * first resets view visibility, then applies the invitation flags and finally the sale state, so
 * later steps override earlier ones.
 */
package com.sybetra.music.training.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.ShareData;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.homepage.activity.ManagerActivityModelWebViewActivity;
import com.sybetra.music.training.homepage.activity.ManagerOrderDetailActivity;
import com.sybetra.music.training.homepage.bean.ManagerActivityOrganizeBean;
import com.sybetra.music.training.homepage.bean.UrlBean;
import com.sybetra.music.training.homepage.module.ManagerActivitiesModule;
import com.sybetra.music.training.homepage.view.SharingPromotionDialog;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.teachermanager.view.DeleteTeacherDialog;
import com.jimmy.common.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动管理机构
 */
public class ManagerActivityOrganizeAdapter extends BaseQuickAdapter<ManagerActivityOrganizeBean.AllPromotionInfoListBean, BaseViewHolder> {

    /**
     * Hides the base adapter's mContext in this class, so dialogs, toasts, intents and Glide all
     * use the constructor's context.
     */
    private Context mContext;
    /**
     * Passed through unchanged as the CUSKET_ID extra to each web-view screen this adapter opens.
     */
    private String cusKeyId;
    /**
     * Sent as the MECHANISM_NAME extra alongside CUSKET_ID.
     */
    private String mechanismNames;
    private ManagerActivitiesModule module = new ManagerActivitiesModule();
    /**
     * Loaded once in the constructor. Publish reads its selected mechanism id, while delete and
     * refuse use the row's own mechanism id.
     */
    User user;

    public ManagerActivityOrganizeAdapter(Context context, int layoutResId, String key, String mechanismName) {
        super(layoutResId);
        this.mContext = context;
        this.cusKeyId = key;
        this.mechanismNames = mechanismName;
        user = UserUtils.getUser(mContext);
    }

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ShareData shareData = new ShareData();

    @Override
    protected void convert(BaseViewHolder helper, ManagerActivityOrganizeBean.AllPromotionInfoListBean item) {

        // Listeners are reattached on every bind, so each captured item is the row currently shown
        // and not one from a recycled view.
        helper.getView(R.id.publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs an explicit confirmation. Cancel only dismisses the dialog and
                // sends nothing.
                DeleteTeacherDialog deleteTeacherDialog = new DeleteTeacherDialog(mContext, "确认发布后，未填写课程信息的机构将不能参与此活动，是否直接发布");
                deleteTeacherDialog.show();
                deleteTeacherDialog.setCancleListener(new DeleteTeacherDialog.CancleListener() {
                    @Override
                    public void onCancleClick() {
                        deleteTeacherDialog.dismiss();
                    }
                });
                deleteTeacherDialog.setPositiveListener(new DeleteTeacherDialog.PositiveListener() {
                    @Override
                    public void onConfirmClick() {
                        // Publishes under the user's selected mechanism, not the item's mechanism
                        // id. The dialog closes on both success and error, and only success shows
                        // a toast and posts the event.
                        module.toPublishActivity(mContext, user.getSelectMechanismId(), item.getPromotionId(), item.getPromotionType(), new OnDataCallback<HttpResult>() {
                            @Override
                            public void onSuccessResult(HttpResult data) {
                                deleteTeacherDialog.dismiss();
                                ToastUtils.showToast(mContext, "发布成功");
                                EventBus.getDefault().post("ManagerOrganizeActivityFragment");
                            }

                            @Override
                            public void onError(String errMsg) {
                                deleteTeacherDialog.dismiss();
                            }
                        });
                    }
                });
            }
        });

        helper.getView(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail is a JSON array of URL objects, and its first URL becomes the
                // share image. An empty thumbnail field shares with an empty image string. A
                // non-empty field that parses to no entries opens no dialog.
                if (!TextUtils.isEmpty(item.getPromotionThumb())) {
                    // Inside this listener, this local list shadows the user field.
                    List<UrlBean> user = JSON.parseArray(item.getPromotionThumb(), UrlBean.class);
                    if (user.size() > 0) {
                        SharingPromotionDialog dialog = new SharingPromotionDialog(
                                mContext, item.getPromotionId() + "",
                                item.getMechanismId() + "", item.getPromotionType(),
                                item.getPromotionName(), user.get(0).getUrl());
                        dialog.show();
                    }
                } else {
                    SharingPromotionDialog dialog = new SharingPromotionDialog(
                            mContext, item.getPromotionId() + "",
                            item.getMechanismId() + "", item.getPromotionType(),
                            item.getPromotionName(), "");
                    dialog.show();
                }
            }
        });

        //删除
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "微页活动" and "联合活动" go through one delete call that also takes the type, and
                // "拼团活动" uses another call without it. Any other type does nothing. Errors have no
                // handler body, so a failed delete changes nothing on screen.
                switch (item.getPromotionType()) {
                    case "微页活动":
                    case "联合活动":
                        module.toDeleteLianHeActivity(mContext, item.getMechanismId(), item.getPromotionId(), item.getPromotionType(), new OnDataCallback<HttpResult>() {
                            @Override
                            public void onSuccessResult(HttpResult data) {
                                ToastUtils.showToast(mContext, "删除成功");
                                EventBus.getDefault().post("ManagerOrganizeActivityFragment");
                            }

                            @Override
                            public void onError(String errMsg) {

                            }
                        });
                        break;
                    case "拼团活动":
                        module.toDeleteManagerActivity(mContext, item.getMechanismId(), item.getPromotionId(), new OnDataCallback<HttpResult>() {
                            @Override
                            public void onSuccessResult(HttpResult data) {
                                ToastUtils.showToast(mContext, "删除成功");
                                EventBus.getDefault().post("ManagerOrganizeActivityFragment");
                            }

                            @Override
                            public void onError(String errMsg) {

                            }
                        });
                        break;
                }
            }
        });

        // Opens the order detail screen keyed by promotion type and id. This button is hidden for
        // "微页活动" further down.
        helper.getView(R.id.order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ManagerOrderDetailActivity.class);
                intent.putExtra("ACTIVITY_TYPE", item.getPromotionType());
                intent.putExtra("ACTIVITY_ID", item.getPromotionId());
                mContext.startActivity(intent);
            }
        });


        helper.getView(R.id.editText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MODEL_TYPE is 0 for "拼团活动", 1 for "联合活动" and 2 for "微页活动", and other types open
                // nothing. Only the "联合活动" case adds UNIONFLAG: "0" when getUnionMechansinFlag()
                // is 0, otherwise "2", so a flag of 1 sends "2".
                switch (item.getPromotionType()) {
                    case "拼团活动":
                        Intent intent = new Intent(mContext, ManagerActivityModelWebViewActivity.class);
                        intent.putExtra("MODEL_TYPE", 0);
                        intent.putExtra("PROMOTION_ID", item.getPromotionId()+"");
                        intent.putExtra("CUSKET_ID", cusKeyId);
                        intent.putExtra("MECHANISM_NAME", mechanismNames);
                        mContext.startActivity(intent);
                        break;
                    case "联合活动":
                        Intent intent1 = new Intent(mContext, ManagerActivityModelWebViewActivity.class);
                        intent1.putExtra("MODEL_TYPE", 1);
                        intent1.putExtra("PROMOTION_ID", item.getPromotionId()+"");
                        intent1.putExtra("CUSKET_ID", cusKeyId);
                        intent1.putExtra("MECHANISM_NAME", mechanismNames);

                        if (item.getUnionMechansinFlag() == 0) {
                            intent1.putExtra("UNIONFLAG", "0");
                        } else {
                            intent1.putExtra("UNIONFLAG", "2");
                        }
                        mContext.startActivity(intent1);
                        break;
                    case "微页活动":
                        Intent intent2 = new Intent(mContext, ManagerActivityModelWebViewActivity.class);
                        intent2.putExtra("MODEL_TYPE", 2);
                        intent2.putExtra("PROMOTION_ID", item.getPromotionId()+"");
                        intent2.putExtra("CUSKET_ID", cusKeyId);
                        intent2.putExtra("MECHANISM_NAME", mechanismNames);
                        mContext.startActivity(intent2);
                        break;
                }

            }
        });

        // setGone(id, true) shows a view and false hides it. These defaults reset state left by a
        // recycled row: the invitation bar is hidden, and the normal bar and publish are shown.
        helper.setGone(R.id.visitLinear, false);
        helper.setGone(R.id.noVisitLinear, true);
        helper.setGone(R.id.publish, true);

        // Sets the order button's base visibility. The sale-state switch below overwrites it for
        // states 0, 1 and 2.
        if ("微页活动".equals(item.getPromotionType())) {
            helper.getView(R.id.order).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.order).setVisibility(View.VISIBLE);
        }

        // A pending invitation (union flag 1, mechanism flag 1, agree flag 0) swaps the bars: the
        // invitation bar is shown, and the normal bar and publish are hidden. The switch below may
        // still change publish.
        if (item.getUnionFlag() == 1
                && item.getUnionMechansinFlag() == 1
                && item.getAgreeFlag() == 0) {
            helper.setGone(R.id.visitLinear, true);
            helper.setGone(R.id.noVisitLinear, false);
            helper.setGone(R.id.publish, false);
        }

        helper.getView(R.id.noInvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing sends the row's mechanism and promotion ids. Only success posts the
                // event, and errors do nothing.
                module.toRefuseActivity(mContext, item.getMechanismId(), item.getPromotionId(), new OnDataCallback<HttpResult>() {
                    @Override
                    public void onSuccessResult(HttpResult data) {
                        EventBus.getDefault().post("ManagerOrganizeActivityFragment");
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
            }
        });

        helper.getView(R.id.applayInvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting opens the joint-activity editor (MODEL_TYPE 1) with UNIONFLAG "1",
                // which sets it apart from the "0" and "2" sent by the edit button.
                Intent intent1 = new Intent(mContext, ManagerActivityModelWebViewActivity.class);
                intent1.putExtra("MODEL_TYPE", 1);
                intent1.putExtra("CUSKET_ID", cusKeyId);
                intent1.putExtra("UNIONFLAG", "1");
                intent1.putExtra("MECHANISM_NAME", mechanismNames);
                intent1.putExtra("PROMOTION_ID", item.getPromotionId()+"");
                mContext.startActivity(intent1);
            }
        });

        // This uses the same thumbnail parsing as sharing. An empty field or an empty array skips
        // the load and leaves the image view as it was last bound.
        if (!TextUtils.isEmpty(item.getPromotionThumb())) {
            List<UrlBean> user = JSON.parseArray(item.getPromotionThumb(), UrlBean.class);
            if (user.size() > 0) {
                Glide.with(mContext)
                        .load(user.get(0).getUrl())
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .placeholder(R.drawable.pic_no_organize_pic)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.drawable.pic_no_organize_pic)
                        .into((ImageView) helper.getView(R.id.activityImag));
            }
        }
        helper.setText(R.id.activityName, item.getPromotionName());
        helper.setText(R.id.createTime, "创建时间:" + simpleDateFormat.format(new Date(item.getPromotionStartTime())));
        helper.setText(R.id.endTime, "截止时间:" + simpleDateFormat.format(new Date(item.getPromotionEndTime())));

        // The sale state decides the final action buttons. For example, state 0 with union flag 1
        // and mechanism flag 1 shows edit but hides publish, orders and share; state 0 with other
        // flags shows edit and publish. States 1 and 2 hide publish and edit, show share, and show
        // orders except for "微页活动". Any other value keeps the visibility set above and leaves the
        // badge unchanged.
        switch (item.getIsSale()) {
            case 0:
                helper.setGone(R.id.editText, true);
                if(item.getUnionFlag() == 1 && item.getUnionMechansinFlag() == 1){
                    helper.setGone(R.id.publish, false);
                }else {
                    helper.setGone(R.id.publish, true);
                }
                helper.setGone(R.id.order, false);
                helper.setGone(R.id.share, false);
                helper.setImageResource(R.id.statusImag, R.drawable.ic_ending);
                break;
            case 1:
                helper.setGone(R.id.publish, false);
                helper.setGone(R.id.editText, false);
                if ("微页活动".equals(item.getPromotionType())) {
                    helper.setGone(R.id.order, false);
                } else {
                    helper.setGone(R.id.order, true);
                }
                helper.setGone(R.id.share, true);
                helper.setImageResource(R.id.statusImag, R.drawable.ic_ing);
                break;
            case 2:
                helper.setGone(R.id.publish, false);
                helper.setGone(R.id.editText, false);
                if ("微页活动".equals(item.getPromotionType())) {
                    // Calling setVisibility(GONE) here has the same effect as setGone(..., false)
                    // used elsewhere.
                    helper.getView(R.id.order).setVisibility(View.GONE);
                } else {
                    helper.setGone(R.id.order, true);
                }
                helper.setGone(R.id.share, true);
                helper.setImageResource(R.id.statusImag, R.drawable.ic_yijieshu);
                break;
        }
    }
}
