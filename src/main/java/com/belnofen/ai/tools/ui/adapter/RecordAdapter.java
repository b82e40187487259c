/*
 * Binds RecordModel entries whose file is still on disk. It shows the formatted time as the name
 * and works out a status line from the upload flag, the task id and the task status. Rows for
 * missing files stay in the data but are hidden, and any exception during binding is printed
 * instead of propagated.
 */
package com.belnofen.ai.tools.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ai.tools.R;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnofen.ai.tools.model.RecordModel;

import codec.StringDecoder;

import java.io.File;

public class RecordAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {
    public RecordAdapter() {
        // Delegates to the layout-id constructor with the default record row layout.
        this(R.layout.layout_item_record);
    }

    public RecordAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RecordModel item) {
        try {
            File file = new File(item.getFilePath());
            // Visibility is set on every bind, because a recycled row may have been hidden for an
            // earlier item.
            holder.itemView.setVisibility(file.exists() ? View.VISIBLE : View.GONE);
            if (!file.exists()) {
                // 如果文件不存在，不显示文件
                return;
            }

            // millis2String formats the epoch-millisecond time with TimeUtils' default pattern,
            // and a decoded suffix follows it.
            holder.setText(R.id.name, TimeUtils.millis2String(item.getTime()) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));

            // The upload flag gives the base status, which any task id overrides below.
            holder.setText(R.id.status, item.isUpload() ? StringDecoder.decode(new byte[]{   }, new byte[]{   }) : StringDecoder.decode(new byte[]{   }, new byte[]{   }));
            String taskId = item.getTaskId();
            if (!TextUtils.isEmpty(taskId)) {
                // Once a task id is present, this default replaces the upload status and stays if
                // the task status matches none of the three values compared below.
                holder.setText(R.id.status, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                String taskStatus = item.getTaskStatus();
                if (taskStatus.equals(StringDecoder.decode(new byte[]{ }, new byte[]{ }))) {
                    holder.setText(R.id.status, StringDecoder.decode(new byte[]{   }, new byte[]{   }));
                } else if (taskStatus.equals(StringDecoder.decode(new byte[]{ }, new byte[]{ }))) {
                    holder.setText(R.id.status, StringDecoder.decode(new byte[]{   }, new byte[]{   }));
                } else if (taskStatus.equals(StringDecoder.decode(new byte[]{ }, new byte[]{ }))) {
                    holder.setText(R.id.status, StringDecoder.decode(new byte[]{   }, new byte[]{   }));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
