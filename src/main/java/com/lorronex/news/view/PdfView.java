package com.lorronex.news.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shows a PDF from the web, one page at a time in a horizontal pager. showPdfFromUrl downloads the
 * file into the app's cache (once per address) and renders each page to the view's width; every
 * page change is reported with the page's number, the page count and the height the page takes
 * at that width, so the host can size the view to the page. Left at wrap_content height, the view
 * takes the current page's height itself. With zoom on, a page can be enlarged with two fingers up
 * to the maximum scale.
 */
public class PdfView extends FrameLayout {

    public interface OnPageChangedListener {
        /**
         * @param currentPage the page shown, counting from 1
         * @param totalPage   the number of pages
         * @param pageHeight  the height in pixels of that page at the view's width
         */
        void onPageChanged(int currentPage, int totalPage, float pageHeight);
    }

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "pdf-view-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static OkHttpClient client;

    private final ViewPager2 pager;
    private final PageAdapter adapter = new PageAdapter();
    private OnPageChangedListener onPageChangedListener;
    private boolean canZoom;
    private float maxScale = 3f;
    private String url;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    /** Page shown when the open PDF was closed as the view left its window; -1 while none was. */
    private int releasedPage = -1;
    /** Width and height of each page in PDF points. */
    private int[][] pageSizes = new int[0][];

    public PdfView(@NonNull Context context) {
        this(context, null);
    }

    public PdfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
                report(position);
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Turns two-finger zoom of the pages on or off.
     */
    public void isCanZoom(boolean canZoom) {
        this.canZoom = canZoom;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = Math.max(1f, maxScale);
    }

    /**
     * Pages kept rendered on each side of the one shown.
     */
    public void setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit < 1 ? ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT : limit);
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
    }

    /**
     * Downloads (or takes from the cache) the PDF at this address and shows its first page. An
     * empty address, a failed download or a file that is no PDF leaves the view empty.
     */
    public void showPdfFromUrl(String url) {
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File file = new File(new File(getContext().getCacheDir(), "pdf"),
                UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)) + ".pdf");
        LOADER.execute(() -> {
            boolean ready = (file.isFile() && file.length() > 0) || download(url, file);
            post(() -> {
                if (ready && url.equals(this.url)) {
                    open(file);
                }
            });
        });
    }

    /**
     * The same as showPdfFromUrl; the name the course-ware preview (CourseWarePreviewActivity's
     * pdfView) calls.
     */
    public void loadOnlinePDF(String url) {
        showPdfFromUrl(url);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static boolean download(String url, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File part = new File(file.getPath() + ".part");
        try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file);
        } catch (IOException | IllegalArgumentException e) {
            part.delete();
            return false;
        }
    }

    private void open(File file) {
        close();
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pageSizes = new int[renderer.getPageCount()][];
            for (int i = 0; i < pageSizes.length; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    pageSizes[i] = new int[]{page.getWidth(), page.getHeight()};
                }
            }
        } catch (IOException | RuntimeException e) {
            // not a readable PDF: drop the cached copy so that the next call downloads it again
            close();
            file.delete();
        }
        int first = Math.max(0, Math.min(releasedPage, pageSizes.length - 1));
        releasedPage = -1;
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(first, false);
        requestLayout();
        report(first);
    }

    private void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
            descriptor = null;
        }
        pageSizes = new int[0][];
    }

    private int pageCount() {
        return pageSizes.length;
    }

    /** Height of a page shown at the given width, 0 when there is no such page. */
    private int pageHeight(int index, int width) {
        if (index < 0 || index >= pageSizes.length || pageSizes[index][0] <= 0 || width <= 0) {
            return 0;
        }
        return Math.round((float) width * pageSizes[index][1] / pageSizes[index][0]);
    }

    private int pageWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }

    private void report(int position) {
        if (onPageChangedListener != null && position >= 0 && position < pageCount()) {
            onPageChangedListener.onPageChanged(position + 1, pageCount(), pageHeight(position, pageWidth()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? pageWidth() : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int height = pageHeight(pager.getCurrentItem(), width) + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && pageCount() > 0) {
            // pages were rendered for another width
            post(() -> {
                adapter.notifyDataSetChanged();
                report(pager.getCurrentItem());
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (releasedPage >= 0) {
            showPdfFromUrl(url);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderer != null) {
            releasedPage = pager.getCurrentItem();
            close();
            adapter.notifyDataSetChanged();
        }
    }

    private Bitmap render(int index) {
        int width = pageWidth();
        int height = Math.max(1, pageHeight(index, width));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        }
        return bitmap;
    }

    private final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PageImageView image = new PageImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_START);
            return new PageHolder(image);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            holder.image.resetZoom();
            holder.image.setImageBitmap(renderer != null ? render(position) : null);
        }

        @Override
        public void onViewRecycled(@NonNull PageHolder holder) {
            holder.image.setImageBitmap(null);
        }

        @Override
        public int getItemCount() {
            return renderer != null ? pageCount() : 0;
        }
    }

    private static final class PageHolder extends RecyclerView.ViewHolder {
        final PageImageView image;

        PageHolder(PageImageView image) {
            super(image);
            this.image = image;
        }
    }

    /** A page; zooms around the fingers between 1 and the view's maximum scale while zoom is on. */
    private final class PageImageView extends AppCompatImageView {
        private final ScaleGestureDetector detector;
        private float scale = 1f;

        PageImageView(Context context) {
            super(context);
            detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    scale = Math.max(1f, Math.min(maxScale, scale * d.getScaleFactor()));
                    setPivotX(d.getFocusX());
                    setPivotY(d.getFocusY());
                    setScaleX(scale);
                    setScaleY(scale);
                    return true;
                }
            });
        }

        void resetZoom() {
            scale = 1f;
            setScaleX(1f);
            setScaleY(1f);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!canZoom) {
                return super.onTouchEvent(event);
            }
            detector.onTouchEvent(event);
            if (event.getPointerCount() > 1 && getParent() != null) {
                // a pinch is not a page swipe
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
    }
}
