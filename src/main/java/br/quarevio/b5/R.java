package br.quarevio.b5;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int mls=0x7f040000;
        public static final int nomesCerveja=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int antartica=0x7f020000;
        public static final int antarticasub=0x7f020001;
        public static final int bavaria=0x7f020002;
        public static final int bohemia=0x7f020003;
        public static final int brahama=0x7f020004;
        public static final int bud=0x7f020005;
        public static final int cinco=0x7f020006;
        public static final int crystal=0x7f020007;
        public static final int devassa=0x7f020008;
        public static final int dez=0x7f020009;
        public static final int dois=0x7f02000a;
        public static final int heineken=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int itaipava=0x7f02000d;
        public static final int kaiser=0x7f02000e;
        public static final int nove=0x7f02000f;
        public static final int oito=0x7f020010;
        public static final int podium=0x7f020011;
        public static final int quatro=0x7f020012;
        public static final int seis=0x7f020013;
        public static final int sete=0x7f020014;
        public static final int skol=0x7f020015;
        public static final int sol=0x7f020016;
        public static final int stella=0x7f020017;
        public static final int tres=0x7f020018;
        public static final int um=0x7f020019;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0002;
        public static final int imageView1=0x7f0a0001;
        public static final int textView1=0x7f0a0000;
    }
    public static final class item {
        public static final int tvNome=0x7f0d0000;
        public static final int tvPreco=0x7f0d0001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_principal=0x7f030001;
        public static final int activity_resultado=0x7f030002;
        public static final int item_resultado=0x7f030003;
    }
    public static final class main {
        public static final int ivCapa=0x7f090000;
    }
    public static final class menu {
        public static final int principal=0x7f080000;
    }
    public static final class principal {
        public static final int btAcidionar=0x7f0b0005;
        public static final int btComparar=0x7f0b0006;
        public static final int etValor=0x7f0b0004;
        public static final int scrollView1=0x7f0b0000;
        public static final int spMl=0x7f0b0001;
        public static final int spNome=0x7f0b0003;
        public static final int tvContador=0x7f0b0002;
    }
    public static final class resultado {
        public static final int ivPodium=0x7f0c0001;
        public static final int ivPrimeiro=0x7f0c0002;
        public static final int ivSegundo=0x7f0c0003;
        public static final int ivTerceiro=0x7f0c0004;
        public static final int relativePodium=0x7f0c0000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
