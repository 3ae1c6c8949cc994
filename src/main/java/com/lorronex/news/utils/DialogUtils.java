/*
 * Builds and shows dialogs, each from a freshly inflated layout: a push prompt, a font-size picker
 * and a safe-month answer card. The font picker maps a stored scale to one of four seek-bar steps
 * and back, and writes the chosen scale both to RxDataStoreUtil and to ResourcePreloadUtil before
 * reporting it. The answer card either finishes the host activity or builds a NewsModel and opens
 * it through DetailUtils.getSafeMonthDetailActivity. Results reach callers through the small
 * callback interfaces at the end of the class, and nothing is kept between calls.
 */
package com.lorronex.news.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.Utils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.model.SafeMonthModel;
import com.lorronex.news.network.entity.PromptPushEntity;
import com.lorronex.view.BottomDialogView;
import com.lorronex.view.SafeMonthAnswerDialogView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * dialog 工具类
 */

public class DialogUtils {
    /**
     * The callback must be non-null, because the open button calls it without a check.
     */
    public static void showPromptPushDialog(Context context, PromptPushEntity data, final PromptPushCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt_push, null);

        ImageView ivBgUrl = view.findViewById(R.id.iv_backgroud);
        ImageView ivIcon = view.findViewById(R.id.iv_content);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContext = view.findViewById(R.id.tv_content);
        TextView tvOpen = view.findViewById(R.id.tv_open_push);

        // Each field of the entity is applied only when it is non-null. Otherwise the layout's own
        // image or text stays in place.
        if(data.getBgUrl()!=null){
            ImageLoadUtile.displayPrompt(ivBgUrl,data.getBgUrl());
        }
        if(data.getIcon()!=null){
            ImageLoadUtile.displayPrompt(ivIcon,data.getIcon());
        }
        if(data.getTitle()!=null){
            tvTitle.setText(data.getTitle());
        }
        if(data.getContent()!=null){
            tvContext.setText(data.getContent());
        }
        if(data.getOk()!=null){
            tvOpen.setText(data.getOk());
        }

        final BottomDialogView dialog = new BottomDialogView(context, view, false, false);
        // The dialog is shown before the click listeners are attached below. The listeners capture
        // this final dialog so that they can dismiss it.
        dialog.show();

        tvOpen.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // The callback runs before the dialog is dismissed. The close icon only dismisses,
                // so a close never reaches onConfirm.
                callback.onConfirm();
                dialog.dismiss();
            }

        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }


    /**
     * 字体设置
     *
     * @param context
     * @param callback
     */
    public static void showFontSizeDialog(Context context, final FontSizeCallback callback) {
        View textSizeDialog = LayoutInflater.from(context).inflate(R.layout.dialog_font_size_mine, null);
        final BottomDialogView font_dialog = new BottomDialogView(context, textSizeDialog, true, true);
        font_dialog.show();
        TextView textView28 = textSizeDialog.findViewById(R.id.textView28);
        textView28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This text view cancels the dialog without changing the stored size.
                font_dialog.cancel();
            }
        });

        IndicatorSeekBar indicatorSeekBar = textSizeDialog.findViewById(R.id.indicator);
        TextView tv_small = textSizeDialog.findViewById(R.id.tv_small);
        TextView tv_custom = textSizeDialog.findViewById(R.id.tv_custom);
        TextView tv_big = textSizeDialog.findViewById(R.id.tv_big);
        TextView tv_very_big = textSizeDialog.findViewById(R.id.tv_very_big);
        // Reads the stored scale, defaulting to 1.0, and maps it to a seek-bar step by upper
        // bounds: up to 0.85 gives 1, up to 1.0 gives 2, up to 1.15 gives 3, and anything larger
        // gives 4. For example, 1.1 gives step 3, and the stored 1.3 gives step 4, so values saved
        // below read back to the same step.
        float settingFontSize = RxDataStoreUtil.Companion.getRxDataStoreUtil().getFloat("settingFontSize", 1.0F);
        if (settingFontSize <= 0.85F) {
            indicatorSeekBar.setProgress(1);
        } else if (settingFontSize <= 1.0F) {
            indicatorSeekBar.setProgress(2);
        } else if (settingFontSize <= 1.15F) {
            indicatorSeekBar.setProgress(3);
        } else {
            indicatorSeekBar.setProgress(4);
        }

        indicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Changes apply only when a drag ends; onSeeking is left empty, so the size does
                // not change during the drag.
                if(null==seekBar){
                    return;
                }
                // Steps 1 to 4 write 0.85, 1.0, 1.15 and 1.3. Each write goes both to persistent
                // storage and to the in-memory preload, and the step's label is marked selected
                // while the others are cleared. The label highlight is set only here, not when the
                // dialog opens.
                if (seekBar.getProgress() == 1) {
                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("settingFontSize", 0.85F);
                    ResourcePreloadUtil.getPreload().setFontSize(0.85F);
                    tv_small.setSelected(true);
                    tv_custom.setSelected(false);
                    tv_big.setSelected(false);
                    tv_very_big.setSelected(false);
                }
                if (seekBar.getProgress() == 2) {
                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("settingFontSize", 1F);
                    ResourcePreloadUtil.getPreload().setFontSize(1F);
                    tv_small.setSelected(false);
                    tv_custom.setSelected(true);
                    tv_big.setSelected(false);
                    tv_very_big.setSelected(false);
                }
                if (seekBar.getProgress() == 3) {
                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("settingFontSize", 1.15F);
                    ResourcePreloadUtil.getPreload().setFontSize(1.15F);
                    tv_small.setSelected(false);
                    tv_custom.setSelected(false);
                    tv_big.setSelected(true);
                    tv_very_big.setSelected(false);
                }
                if (seekBar.getProgress() == 4) {
                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("settingFontSize", 1.3F);
                    ResourcePreloadUtil.getPreload().setFontSize(1.3F);
                    tv_small.setSelected(false);
                    tv_custom.setSelected(false);
                    tv_big.setSelected(false);
                    tv_very_big.setSelected(true);
                }
                if(null!=callback){
                    // Reports the value read back from the preload, so the callback sees the scale
                    // just stored. A null callback is skipped.
                    callback.changeSize(ResourcePreloadUtil.getPreload().getFontSize());
                }
            }
        });
    }

    private static Drawable createDrawableFromNet(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            InputStream is = url.openStream();
            Drawable drawable = Drawable.createFromStream(is, "image.jpg");
            return drawable;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * 展示安全生产月答案
     *
     * @param activity
     * @param safeMonthModel
     */
    public static void showSafeMonthAnswer(Activity activity, SafeMonthModel safeMonthModel) {
        // The SafeMonthModel must be non-null, because its practice flag is read right away.
        View textSizeDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_safe_month_answer, null);

        SafeMonthAnswerDialogView safeMonthAnswerDialogView = new SafeMonthAnswerDialogView(activity, textSizeDialog, false, false);
        RelativeLayout rlLayout = textSizeDialog.findViewById(R.id.rl_layout);
        ImageView ivClose = textSizeDialog.findViewById(R.id.iv_close);
        Button btSure = textSizeDialog.findViewById(R.id.bt_sure);
        ViewGroup.LayoutParams layoutParams = rlLayout.getLayoutParams();
        // The card width is the screen width minus 160, and its height is that width times 1.12,
        // truncated. For example, a width of 1080 gives a 920 × 1030 card (920 × 1.12 = 1030.4).
        // The button is screen width minus 460, giving 620, with a height of 0.18 times that, or
        // 111.
        layoutParams.width = Utils.getScreenWidth(activity) - 160;
        layoutParams.height = (int) ((Utils.getScreenWidth(activity) - 160) * 1.12);
        rlLayout.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = btSure.getLayoutParams();
        layoutParams2.width = Utils.getScreenWidth(activity) - 460;
        layoutParams2.height =(int) ((Utils.getScreenWidth(activity) - 460) * 0.18);
        btSure.setLayoutParams(layoutParams2);


        // A practice flag of 1 shows the back artwork, and the button finishes the host activity.
        // Any other value shows the answer artwork.
        if(safeMonthModel.getPracticeFlag()==1){
            rlLayout.setBackgroundResource( R.drawable.bg_safe_month_back);

            btSure.setBackgroundResource( R.drawable.bt_safe_month_back);

            btSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
        }else{
            rlLayout.setBackgroundResource( R.drawable.bg_safe_month_answer);

            btSure.setBackgroundResource( R.drawable.bt_safe_month_answer);

            btSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button acts only when the flag is 0 and a URL is present. For any other
                    // flag, or an empty URL, the press does nothing and the dialog stays open.
                    if(safeMonthModel.getPracticeFlag()==0 && !TextUtils.isEmpty(safeMonthModel.getUrl())){
                        NewsModel newsModel = new NewsModel(1);
                        newsModel.setId(safeMonthModel.getId());
                        // When the activity title is empty, a fixed title is used instead.
                        if(!TextUtils.isEmpty(safeMonthModel.getActivityTitle())){
                            newsModel.setTitle(safeMonthModel.getActivityTitle());
                        }else{
                            newsModel.setTitle("2025年电力行业“安全生产月”主题活动");
                        }
                        newsModel.setUrl(safeMonthModel.getUrl());
                        newsModel.setType(Constant.ArticleType.ACTIVITY);
                        // Opens the detail page with the special flag set, then dismisses the
                        // dialog.
                        DetailUtils.getSafeMonthDetailActivity(newsModel);
                        safeMonthAnswerDialogView.dismiss();
                    }
                }
            });
        }




        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                safeMonthAnswerDialogView.dismiss();
            }
        });
        // Shown only after both background branches and all listeners are set up.
        safeMonthAnswerDialogView.show();
    }

    /**
     * Called when the push prompt's open button is pressed, just before the dialog closes.
     */
    public interface PromptPushCallback {
        void onConfirm();
    }
    public interface ISafeMonthAnswerClick{
        void onClick();
    }
    /**
     * Receives the font scale after it has been stored: 0.85, 1.0, 1.15 or 1.3.
     */
    public interface FontSizeCallback {
        void changeSize(float value);
    }
}
