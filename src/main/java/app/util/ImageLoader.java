package app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.cyveza.R;

public class ImageLoader {
    public static final ob.c_2.b_2 imageOptions = new ob.c_2.b_2().z(pb.d_2.IN_SAMPLE_POWER_OF_2)
            .y(new sb.b_2(300, true, false, false))
            .A(R.drawable.ic_transparent)
            .C(R.drawable.ic_transparent)
            .B(R.drawable.ic_transparent)
            .w(true)
            .v(true)
            .t(Bitmap.Config.ARGB_8888);
    public static final ob.c_2 plainOptions = imageOptions.u();
    // Reuses the shared builder, so it keeps the rounded displayer afterwards.
    public static final ob.c_2 roundedOptions = imageOptions.y(new sb.c_2(500)).u();

    public static void displayImage(ImageView imageView, String imagePath, vb.a_2 listener) {
        ob.d_2 imageLoader = ob.d_2.i();
        try {
            imageLoader.e(imagePath, imageView, plainOptions, listener);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            imageLoader.c();
        }
    }

    public static void reloadImage(ImageView imageView, String imageUrl, vb.a_2 listener) {
        ob.d_2 imageLoader = ob.d_2.i();
        try {
            imageLoader.b();
            imageLoader.e(imageUrl, imageView, plainOptions, listener);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            imageLoader.c();
        }
    }
}
