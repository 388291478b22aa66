/*
 * Maps file names to one of seven category keys, then maps those keys to Android drawable and
 * color resource ids and to Chinese labels. fileCategory gets the extension from extensionOf and
 * returns a key, which callers pass on to categoryIcon, categoryColor and categoryLabel. Those
 * three treat null or an unknown key like "other", so the key strings must match exactly across
 * all four switches.
 */
package app.session;

import com.zennorex.sixiangwuhenbrower.R;

import java.util.Locale;

/**
 * 文件类型到图标/颜色/中文名的映射。
 */
public abstract class FileTypes {

    /** 取小写扩展名 (不含 .), 空字符串表示无扩展名或空输入。 */
    public static String extensionOf(String fileName) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        // Example: "a.tar.gz" gives "gz" and ".bashrc" gives "bashrc", while "notes" and "file."
        // both give the empty string.
        if (dot < 0 || dot == fileName.length() - 1) return "";
        // Locale.US keeps lowercasing independent of the device locale, so "I" always becomes
        // ASCII "i".
        return fileName.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * 文件扩展名分类键：
     * "video" / "audio" / "image" / "zip" / "apk" / "doc" / "other"。
     */
    public static String fileCategory(String fileName) {
        // Only the last extension counts, and an empty or unlisted extension lands in "other";
        // "m3u8" is grouped with video and "gz" with zip.
        switch (extensionOf(fileName)) {
            case "mp4": case "mkv": case "avi": case "mov": case "flv": case "m3u8":
                return "video";
            case "mp3": case "m4a": case "flac": case "wav": case "ogg": case "aac":
                return "audio";
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "heic":
                return "image";
            case "zip": case "rar": case "7z": case "tar": case "gz":
                return "zip";
            case "apk": case "xapk": case "apks":
                return "apk";
            case "pdf": case "doc": case "docx": case "pptx": case "ppt":
            case "xls": case "xlsx": case "txt": case "md": case "epub":
                return "doc";
            default:
                return "other";
        }
    }

    /** 分类键对应的小徽章图标。未知返回通用文件图标。 */
    public static int categoryIcon(String category) {
        // Mapping null to "other" first avoids the NullPointerException that a switch on a null
        // String would throw.
        switch (category == null ? "other" : category) {
            case "video":  return R.drawable.ic_video;
            case "audio":  return R.drawable.ic_music;
            case "image":  return R.drawable.ic_image;
            case "zip":    return R.drawable.ic_zip;
            case "apk":    return R.drawable.ic_package;
            case "doc":    return R.drawable.ic_doc;
            default:       return R.drawable.ic_file;
        }
    }

    /** 分类键对应的底色资源。 */
    public static int categoryColor(String category) {
        switch (category == null ? "other" : category) {
            case "video":  return R.color.sx_cat_video;
            case "audio":  return R.color.sx_cat_music;
            case "image":  return R.color.sx_cat_image;
            case "zip":    return R.color.sx_cat_zip;
            case "apk":    return R.color.sx_cat_apk;
            case "doc":    return R.color.sx_cat_doc;
            default:       return R.color.sx_cat_other;
        }
    }

    /** 分类键对应的中文名。 */
    public static String categoryLabel(String category) {
        switch (category == null ? "other" : category) {
            case "video": return "视频";
            case "audio": return "音乐";
            case "image": return "图片";
            case "zip":   return "压缩包";
            case "apk":   return "安装包";
            case "doc":   return "文档";
            default:      return "其他";
        }
    }
}
