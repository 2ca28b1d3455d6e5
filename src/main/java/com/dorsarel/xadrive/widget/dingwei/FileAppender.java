/*
 * Appends a string to a file, opening it in append mode so earlier content is kept. It reports
 * success as a boolean instead of throwing.
 */
package com.dorsarel.xadrive.widget.dingwei;

import java.io.FileOutputStream;
import java.io.IOException;

//工具类，将快捷保存提供静态方法进行保存
public class FileAppender {
    /**
     * 向指定路径的TXT文件中追加写入数据
     *
     * @param filePath   TXT文件路径
     * @param content    要追加写入的数据
     */
    public static boolean appendToFile(String filePath, String content) {
        boolean result = false;
        try (FileOutputStream fos = new FileOutputStream(filePath, true)) {
            // getBytes uses the platform default charset.
            fos.write(content.getBytes());
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
