// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
// An image element lists the stored copies of one picture; here the single copy is the path it was given.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<TIMImage> getImageList() {
        ArrayList<TIMImage> images = new ArrayList<>();
        if (path != null) {
            images.add(new TIMImage(path));
        }
        return images;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
