/*
 * Maps bottom-navigation view ids to page indexes through mutable static index fields.
 */
package textlayout;

import com.ai.tools.R;

public class BottomTabIndex {

    /**
     * These fields are public and non-final, so reassigning one changes what indexForTab returns.
     */
    public static int imageIndex = 1;
    public static int detectIndex = 2;
    public static int textIndex = 3;
    public static int voiceIndex = 4;
    public static int homeIndex = 0;
    /**
     * @param bottomTab 底部 tab 的 id
     * @return tab对应的item索引
     */
    public static int indexForTab(int bottomTab){
        // Ids are compared in a fixed order, so R.id.bottom_detect returns detectIndex, which is 2
        // by default.
        if(bottomTab == R.id.bottom_home){
            return homeIndex;
        }

        //图片
        else if(bottomTab == R.id.bottom_image){
            return imageIndex;
        }

        //检测
        else if(bottomTab == R.id.bottom_detect){
            return detectIndex;
        }

        //纯文本
        else if(bottomTab == R.id.bottom_text){
            return textIndex;
        }

        //语音
        else if(bottomTab == R.id.bottom_voice){
            return voiceIndex;
        }

        // Any id that matches no tab gives -1.
        return -1;
    }
}
