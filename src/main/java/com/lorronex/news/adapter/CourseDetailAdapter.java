/*
 * Binds the list of course-detail modules, each showing a title, a body and an optional teacher
 * card. A module titled "课程大纲" shows its HTML content in a freshly built AgentWeb inside a
 * container. After loading, injected JavaScript measures the page and calls back through the
 * "course_call" bridge to set the container's height on the UI thread. Any other non-empty content
 * is shown as plain text. Consecutive "主讲介绍" modules hide every title after the first.
 */
package com.lorronex.news.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.news.R;
import com.lorronex.news.model.CourseDetailsModel;
import com.lorronex.news.utils.AgentWebSettingsUtils;

import java.util.List;

public class CourseDetailAdapter extends BaseQuickAdapter<CourseDetailsModel.DetailModule, BaseViewHolder> {

    /**
     * After a page finishes, injects scripts that size every img, video and iframe to the page
     * width and route their clicks to course_call.openImage with the element's src and index.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("{}{}{}{}{}===",url);
            super.onPageFinished(view, url);
            view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].pos = i;imgs[i].style.maxWidth = '100%'; imgs[i].style.height = 'auto';  imgs[i].onclick=function(){window.course_call.openImage(this.src,this.pos);}}})()");
            view.loadUrl("javascript:(function(){var videos=document.getElementsByTagName(\"video\");for(var i=0;i<videos.length;i++){videos[i].pos = i;videos[i].style.maxWidth = '100%'; videos[i].style.height = 'auto';  videos[i].style.width = '100%';videos[i].style.padding = '0';videos[i].style.margin = '0';videos[i].onclick=function(){window.course_call.openImage(this.src,this.pos);}}})()");
            view.loadUrl("javascript:(function(){var videos=document.getElementsByTagName(\"iframe\");for(var i=0;i<videos.length;i++){videos[i].pos = i;videos[i].style.maxWidth = '100%'; videos[i].style.height = 'auto';  videos[i].style.width = '100%';videos[i].onclick=function(){window.course_call.openImage(this.src,this.pos);}}})()");
        }
    };

    private FragmentActivity activity;

    /**
     * Name under which the bridge object is exposed to page JavaScript as window.course_call. The
     * injected scripts call setHeight and openImage through it.
     */
    private static final String JS_JAVA_INTERFACE_NAME  = "course_call";

    public CourseDetailAdapter(List<CourseDetailsModel.DetailModule> detailModules, FragmentActivity act) {
        super(R.layout.course_detail_item,detailModules);
        this.activity = act;
    }

    /**
     * The position comes from indexOf, so it is the index of the first entry equal to this module.
     * It feeds the lecturer-title check.
     */
    @Override
    protected void convert(BaseViewHolder holder, CourseDetailsModel.DetailModule detail) {
        //课程详情
        int position = getData().indexOf(detail);

        // Example: with titles [课程介绍, 主讲介绍, 主讲介绍], position 1 keeps its title and position 2 hides
        // it.
        if("主讲介绍".equals(detail.getCourseDetailTitle()) && isNotFirstLecturer(position)) {
            //次要主讲人信息直接将标题隐藏
            holder.setGone(R.id.llTitleArea,true);
        } else {
            //主要主讲标题和其他模块正常展示
            holder.setVisible(R.id.llTitleArea,true);
            holder.setText(R.id.tvTitle, detail.getCourseDetailTitle() );
        }

        //处理模块内容的展示
        holder.setGone(R.id.vLines, false);
        String rawContent = detail.getCourseDetailContent();
        if (!TextUtils.isEmpty(rawContent)) {
            if ("课程大纲".equals(detail.getCourseDetailTitle())) {
                holder.setGone(R.id.tvIntro, true);
                //课程大纲隐藏线段 目前只有这一个模块需求 如果后续还有需要再改
                holder.setGone(R.id.vLines, true);
                FrameLayout webContainer = holder.getView(R.id.flWebContainer);
                webContainer.setVisibility(View.VISIBLE);
                // Destroys and clears any web view left from an earlier bind of this recycled
                // holder. Every bind builds a new AgentWeb.
                Object oldWeb = webContainer.getTag(R.id.flWebContainer);
                if (oldWeb instanceof AgentWeb) {
                    ((AgentWeb) oldWeb).getWebLifeCycle().onDestroy();
                }
                webContainer.removeAllViews();

                ViewGroup.LayoutParams lp = webContainer.getLayoutParams();
                // Falls back to full width and 600 pixels tall until the page reports its real
                // height.
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600);
                }
                webContainer.setLayoutParams(lp);

                // WebView部分
                com.just.agentweb.AgentWeb agentWeb = null;
                agentWeb = com.just.agentweb.AgentWeb.with(activity)
                    .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(0,0)
                    .setWebViewClient(new com.just.agentweb.WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Waits 200 ms after load before measuring so the layout can settle.
                            // The measured height in CSS pixels is handed to setHeight.
                            view.postDelayed(() -> {
                                view.loadUrl("javascript:(function(){ " +
                                        "var height = Math.max(" +
                                        "   document.body.scrollHeight, " +
                                        "   document.body.offsetHeight, " +
                                        "   document.documentElement.clientHeight, " +
                                        "   document.documentElement.scrollHeight, " +
                                        "   document.documentElement.offsetHeight" +
                                        ");" +
                                        "window.course_call.setHeight(height); " +
                                        "})()");
                            }, 200);
                        }
                    })
                    .setAgentWebWebSettings(AgentWebSettingsUtils.getITEM().getAgreementWebViewSettings())
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .createAgentWeb()
                    .ready()
                    .get();
                webContainer.setTag(R.id.flWebContainer, agentWeb);
                final WebView courseWebView = agentWeb.getWebCreator().getWebView();

                final FrameLayout finalWebContainer = webContainer;
                // Bridge methods are called on a non-UI thread, which is why setHeight posts its
                // layout change back to the container.
                agentWeb.getJsInterfaceHolder().addJavaObject(JS_JAVA_INTERFACE_NAME, new Object() {
                    @JavascriptInterface
                    public void setHeight(int height) {
                        finalWebContainer.post(() -> {
                            ViewGroup.LayoutParams params = finalWebContainer.getLayoutParams();
                            // Scales the page height in CSS pixels by the web view's scale
                            // (screen pixels per CSS pixel) and adds 40.
                            params.height = (int) (height * courseWebView.getScale()) + 40;
                            finalWebContainer.setLayoutParams(params);
                        });
                    }

                    @JavascriptInterface
                    public void openImage(String url,int pos) {
                    }
                });

                // 加载HTML内容
                agentWeb.getUrlLoader().loadDataWithBaseURL(null, wrapHtml(rawContent), "text/html", "utf-8", null);

            } else {
                holder.setVisible(R.id.tvIntro, true);
                holder.setGone(R.id.flWebContainer, true); // 隐藏WebView容器
                holder.setText(R.id.tvIntro, rawContent);  // 别的简介正常显示
            }
        }else {
            // Empty content hides both the text and the web container, leaving only the title and
            // the card.
            holder.setGone(R.id.tvIntro, true);
            holder.setGone(R.id.flWebContainer, true); // 隐藏WebView容器
        }

        //主讲人名称
        String name = detail.getTeacherName();
        //主讲人头像
        String avatar = detail.getTeacherAvatar();
        if(!TextUtils.isEmpty(name)){
            holder.setGone(R.id.tvName,false);
            holder.setText(R.id.tvName,name);
        }else {
            holder.setGone(R.id.tvName,true);
        }

        if(!TextUtils.isEmpty(avatar)){
            holder.setGone(R.id.ivAvatar,false);
            ImageLoadUtile.headImageDisplay((ImageView) holder.getView(R.id.ivAvatar),avatar);
        }else {
            holder.setGone(R.id.ivAvatar,true);
        }

        //当头像和姓名都不为空，才展示主讲人名片
        if(!TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(name)){
            holder.setGone(R.id.llCard,false);
        }else {
            holder.setGone(R.id.llCard,true);
        }
    }

    /**
     * 加载html文本
     */
    private String wrapHtml(String content) {
        // Wraps the fragment in a full page with an embedded font loaded from the app's font
        // resources, 14px grey text and images scaled to the page width.
        return "<html><head>" +
                "<style type=\"text/css\">" +
                "@font-face{" +
                "font-family:'FZBiaoYaSongJT';" +
                "src:url('file:///android_res/font/fz_biaoyasong_jt.otf') format('opentype');" +
                "font-weight:normal;" +
                "font-style:normal;" +
                "}" +
                "html,body,body *{" +
                "font-family:'FZBiaoYaSongJT','SourceHanSansCN',serif !important;" +
                "}" +
                "body{" +
                "font-size:14px;" +
                "line-height:1.6;" +
                "color:#666666;" +
                "padding:0;" +
                "margin:0;" +
                "}" +
                "p{" +
                "margin:0 0 10px 0;" +
                "}" +
                "img{" +
                "max-width:100%;" +
                "height:auto;" +
                "}" +
                "</style>" +
                "</head><body>" + content + "</body></html>";
    }

    /**
     * 是否是第二主讲介绍人
     */
    private boolean isNotFirstLecturer(int position){
        // Returns true only when the previous module's title is also "主讲介绍". Position 0, and -1
        // from a missing indexOf, return false.
        if(position <= 0){
            return false;
        }
        String frontTitle = getData().get(position - 1).getCourseDetailTitle();
        if("主讲介绍".equals(frontTitle)){
            return true;
        }else {
            return false;
        }
    }
}
