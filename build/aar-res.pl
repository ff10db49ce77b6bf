#!/usr/bin/perl
# Rewrites the unzipped AARs' resources (target/aar/*/res, never src/) into a form Debian's aapt 1 reads:
# folders for API 31 and up are dropped;
# macros are put in where they are referenced, then dropped; forward @id references become @+id;
# android: attributes lose the formats they redefine; percentage dimens become fraction items.
use strict;
use warnings;
use File::Path qw(remove_tree);

# Qualifiers newer than Debian's framework-res (API 31 and up) name attributes and colours it lacks.
remove_tree(grep { /-v(3[1-9])\b/ } glob '*/res/*');

my %macro;
for my $file (glob '*/res/values*/*.xml') {
    my $text = slurp($file);
    $macro{$1} = $2 while $text =~ m{<macro name="([^"]+)">\s*(.*?)\s*</macro>}sg;
}
for my $file (glob '*/res/*/*.xml') {
    my $text = slurp($file);
    my $before = $text;
    1 while $text =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge
        and $text =~ /\@macro\/([\w.]+)/ and exists $macro{$1};
    $text =~ s{<macro [^>]*>.*?</macro>}{}sg;
    $text =~ s{<attr format="[^"]*" name="android:}{<attr name="android:}g;
    $text =~ s{<dimen name="([^"]+)">(-?[\d.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    $text =~ s{="\@id/}{="\@+id/}g if $file =~ m{/layout};
    if ($text ne $before) {
        open my $out, '>', $file or die "$file: $!";
        print $out $text;
        close $out;
    }
}

sub slurp {
    my ($file) = @_;
    open my $in, '<', $file or die "$file: $!";
    local $/;
    my $text = <$in>;
    close $in;
    return $text;
}
