/*
 * Turns a server answer into a yes/no: true only when the result is non-null and its code equals
 * Constant.SUCCESS_CODE, otherwise a short toast is shown and false comes back.
 */
package com.evritro.kzhifu.utils;

import android.content.Context;
import android.widget.Toast;

import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.entity.result.BaseResult;

public class ResultUtil {

    /**
     * True for a success answer; otherwise the server's msg is toasted.
     */
    public static boolean checkCode(Context context, BaseResult result) {
        if (result != null && result.getCode() == Constant.SUCCESS_CODE) {
            return true;
        }
        Toast.makeText(context, result == null ? "数据异常" : result.getMsg(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
