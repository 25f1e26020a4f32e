/*
 * Maps a six-digit region code to a place name, using two static SparseArray tables filled once
 * when the class loads. The first two digits pick a province and the first four a prefecture. The
 * prefecture table holds few entries, so most codes resolve to the province alone.
 */
package cn.cydano.pgzd.utils;

import android.util.SparseArray;

/**
 * Region code (the first six digits of an ID number) to place name, from a small table of the
 * provinces and a few prefectures.
 */
public class NativePlace {

    /**
     * Keyed by the two-digit province code, e.g. 53.
     */
    private static final SparseArray<String> PROVINCES = new SparseArray<>();
    /**
     * Keyed by the four-digit code, which is the province digits followed by the prefecture
     * digits, e.g. 5301.
     */
    private static final SparseArray<String> PREFECTURES = new SparseArray<>();

    static {
        // The tables are only read after this block; any code not put here makes get return null.
        PROVINCES.put(11, "北京市");
        PROVINCES.put(12, "天津市");
        PROVINCES.put(13, "河北省");
        PROVINCES.put(14, "山西省");
        PROVINCES.put(15, "内蒙古自治区");
        PROVINCES.put(21, "辽宁省");
        PROVINCES.put(22, "吉林省");
        PROVINCES.put(23, "黑龙江省");
        PROVINCES.put(31, "上海市");
        PROVINCES.put(32, "江苏省");
        PROVINCES.put(33, "浙江省");
        PROVINCES.put(34, "安徽省");
        PROVINCES.put(35, "福建省");
        PROVINCES.put(36, "江西省");
        PROVINCES.put(37, "山东省");
        PROVINCES.put(41, "河南省");
        PROVINCES.put(42, "湖北省");
        PROVINCES.put(43, "湖南省");
        PROVINCES.put(44, "广东省");
        PROVINCES.put(45, "广西壮族自治区");
        PROVINCES.put(46, "海南省");
        PROVINCES.put(50, "重庆市");
        PROVINCES.put(51, "四川省");
        PROVINCES.put(52, "贵州省");
        PROVINCES.put(53, "云南省");
        PROVINCES.put(54, "西藏自治区");
        PROVINCES.put(61, "陕西省");
        PROVINCES.put(62, "甘肃省");
        PROVINCES.put(63, "青海省");
        PROVINCES.put(64, "宁夏回族自治区");
        PROVINCES.put(65, "新疆维吾尔自治区");
        PROVINCES.put(71, "台湾省");
        PROVINCES.put(81, "香港特别行政区");
        PROVINCES.put(82, "澳门特别行政区");

        // A prefecture of a known province that is not listed here adds nothing to the result.
        PREFECTURES.put(1301, "石家庄市");
        PREFECTURES.put(1401, "太原市");
        PREFECTURES.put(2101, "沈阳市");
        PREFECTURES.put(3201, "南京市");
        PREFECTURES.put(3301, "杭州市");
        PREFECTURES.put(3701, "济南市");
        PREFECTURES.put(4101, "郑州市");
        PREFECTURES.put(4201, "武汉市");
        PREFECTURES.put(4401, "广州市");
        PREFECTURES.put(4403, "深圳市");
        PREFECTURES.put(5101, "成都市");
        PREFECTURES.put(5201, "贵阳市");
        PREFECTURES.put(5301, "昆明市");
        PREFECTURES.put(5303, "曲靖市");
        PREFECTURES.put(5304, "玉溪市");
        PREFECTURES.put(6101, "西安市");
        PREFECTURES.put(6201, "兰州市");
        PREFECTURES.put(6501, "乌鲁木齐市");
    }

    /**
     * Province name followed by the prefecture name when the table knows it, e.g. 530102 gives
     * "云南省昆明市"; an unknown province gives "".
     */
    public static String getNativePlace(int code) {
        // Integer division drops the last four digits: 530102 / 10000 = 53.
        String province = PROVINCES.get(code / 10000);
        // Codes of the wrong length also end here when their quotient matches no key, e.g. 5301 /
        // 10000 = 0.
        if (province == null) {
            return "";
        }
        // 530102 / 100 = 5301 adds "昆明市"; 530599 / 100 = 5305 is not listed, so only "云南省" comes
        // back.
        String prefecture = PREFECTURES.get(code / 100);
        return prefecture == null ? province : province + prefecture;
    }
}
