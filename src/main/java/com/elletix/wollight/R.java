package com.elletix.wollight;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int purple_200 = 0x7f040007;
        public static int purple_500 = 0x7f040008;
        public static int purple_700 = 0x7f040009;
        public static int teal_200 = 0x7f04000a;
        public static int teal_700 = 0x7f04000b;
        public static int black = 0x7f040002;
        public static int white = 0x7f04000e;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 0x7f060006;
        public static int ic_launcher_foreground = 0x7f060007;
        public static int ic_launcher_monochrome = 0x7f060008;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0a0000;
        public static int ic_launcher_round = 0x7f0a0001;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0b0003;
        public static int boot_monitor_running = 0x7f0b0090;
        public static int boot_monitor_running_sub = 0x7f0b0091;
        public static int boot_monitor_responded = 0x7f0b0092;
        public static int boot_monitor_responded_sub = 0x7f0b0093;
        public static int boot_monitor_timeout = 0x7f0b0094;
        public static int boot_monitor_timeout_sub = 0x7f0b0095;
        public static int boot_monitor_elapsed = 0x7f0b0096;
        public static int boot_monitor_legend_ok = 0x7f0b0097;
        public static int boot_monitor_legend_ng = 0x7f0b0098;
        public static int boot_monitor_legend_todo = 0x7f0b0099;
        public static int boot_monitor_foot_running = 0x7f0b009a;
        public static int boot_monitor_foot_responded = 0x7f0b009b;
        public static int boot_monitor_foot_timeout = 0x7f0b009c;
        public static int boot_monitor_cancel = 0x7f0b009d;
        public static int boot_monitor_note_responded = 0x7f0b009e;
        public static int boot_monitor_note_timeout = 0x7f0b009f;
        public static int common_back = 0x7f0b000d;
        public static int common_cancel = 0x7f0b000e;
        public static int common_device_name = 0x7f0b000f;
        public static int detail_debug_stale_ip_active = 0x7f0b0012;
        public static int detail_debug_stale_ip_generating = 0x7f0b0013;
        public static int detail_debug_stale_ip_toggle = 0x7f0b0014;
        public static int detail_debug_stale_ip_unavailable = 0x7f0b0015;
        public static int detail_edit = 0x7f0b0016;
        public static int detail_label_broadcast = 0x7f0b0017;
        public static int detail_label_ip = 0x7f0b0018;
        public static int detail_label_mac = 0x7f0b0019;
        public static int detail_label_name = 0x7f0b001a;
        public static int detail_label_port = 0x7f0b001b;
        public static int detail_loading = 0x7f0b001c;
        public static int detail_mac_missing_hint = 0x7f0b001d;
        public static int detail_mac_not_set = 0x7f0b001e;
        public static int detail_ping = 0x7f0b001f;
        public static int detail_ping_failed = 0x7f0b0020;
        public static int detail_ping_summary = 0x7f0b0021;
        public static int detail_ping_summary_none = 0x7f0b0022;
        public static int detail_pinging = 0x7f0b0023;
        public static int detail_recovering_ip = 0x7f0b0024;
        public static int detail_send_wol = 0x7f0b0025;
        public static int edit_broadcast_label = 0x7f0b0027;
        public static int edit_mac_label = 0x7f0b0028;
        public static int edit_port_label = 0x7f0b0029;
        public static int edit_save = 0x7f0b002a;
        public static int edit_title = 0x7f0b002b;
        public static int ip_drift_message = 0x7f0b002e;
        public static int ip_drift_title = 0x7f0b002f;
        public static int ip_drift_update = 0x7f0b0030;
        public static int list_delete_confirm = 0x7f0b0031;
        public static int list_delete_message = 0x7f0b0032;
        public static int list_delete_title = 0x7f0b0033;
        public static int list_empty = 0x7f0b0034;
        public static int list_mac_not_set = 0x7f0b0035;
        public static int list_scan = 0x7f0b0036;
        public static int list_title = 0x7f0b0037;
        public static int message_ip_update_failed = 0x7f0b007a;
        public static int message_wol_failed = 0x7f0b007b;
        public static int message_wol_sent = 0x7f0b007c;
        public static int scan_ambiguous_lan = 0x7f0b0081;
        public static int scan_empty_hint = 0x7f0b0082;
        public static int scan_mac_unknown = 0x7f0b0083;
        public static int scan_network_changed = 0x7f0b0084;
        public static int scan_network_unavailable = 0x7f0b0085;
        public static int scan_no_ipv4 = 0x7f0b0086;
        public static int scan_no_lan = 0x7f0b0087;
        public static int scan_no_targets = 0x7f0b0088;
        public static int scan_progress = 0x7f0b0089;
        public static int scan_register = 0x7f0b008a;
        public static int scan_register_dialog_title = 0x7f0b008b;
        public static int scan_start = 0x7f0b008c;
        public static int scan_stop = 0x7f0b008d;
        public static int scan_subnet_too_large = 0x7f0b008e;
        public static int scan_title = 0x7f0b008f;
    }

    public static final class style {
        private style() {}

        public static int Theme_WolLight = 0x7f0c0009;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f0e0000;
        public static int data_extraction_rules = 0x7f0e0001;
    }
}
