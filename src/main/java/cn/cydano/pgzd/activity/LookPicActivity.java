/*
 * Shows two image grids, one for each comma-separated list of image addresses passed in the intent
 * extras loadingPic and unLoadingPic. Each address becomes one ImageInfo used for both the
 * thumbnail and the full view, and each list is handed to its grid through a click adapter.
 */
package cn.cydano.pgzd.activity;

import butterknife.BindView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.widget.ninegridview.ImageInfo;
import cn.cydano.pgzd.widget.ninegridview.NineGridView;
import cn.cydano.pgzd.widget.ninegridview.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import module.learn.common.base.BaseActivity;

public class LookPicActivity extends BaseActivity {

    @BindView(R.id.nineGridView1)
    NineGridView nineGridView1;
    @BindView(R.id.nineGridView2)
    NineGridView nineGridView2;

    private String mLoadingPic;
    private String mUnLoadingPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_pic;
    }

    /**
     * Filled once in initView; a missing extra leaves its list empty and its grid without an
     * adapter.
     */
    private final List<ImageInfo> imageInfos = new ArrayList<>();
    private final List<ImageInfo> unImageInfos = new ArrayList<>();

    @Override
    protected void initView() {
        setMyTitle("码单");

        mLoadingPic = getIntent().getStringExtra("loadingPic");
        mUnLoadingPic = getIntent().getStringExtra("unLoadingPic");

        if (mLoadingPic != null) {
            // For example, "a.jpg,b.jpg" gives two entries; a non-null empty extra still yields
            // one entry with an empty address, because split returns the whole string when it
            // finds no comma.
            String[] split = mLoadingPic.split(",");
            for (int i = 0; i < split.length; i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setBigImageUrl(split[i]);
                imageInfo.setThumbnailUrl(split[i]);
                imageInfos.add(imageInfo);
            }
            nineGridView1.setAdapter(new NineGridViewClickAdapter(this, imageInfos));
        }
        if (mUnLoadingPic != null) {
            String[] split1 = mUnLoadingPic.split(",");
            for (int i = 0; i < split1.length; i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setBigImageUrl(split1[i]);
                imageInfo.setThumbnailUrl(split1[i]);
                unImageInfos.add(imageInfo);
            }
            nineGridView2.setAdapter(new NineGridViewClickAdapter(this, unImageInfos));
        }
    }
}
